/*
 * Reuses the nested DataListBean type from ScoreBean for the scored parts, so a change to that
 * type changes this answer's shape too. The total score is kept as text, not a number.
 */
package com.bravidor.bean;

import java.util.List;

/**
 * Answer of patent/patentEval: the patent's total score and its scored parts.
 */
public class PatentAssessEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String score;
        private List<ScoreBean.DataBean.ResultBean.DataListBean> dataList;

        public String getScore() {
            return score;
        }

        public List<ScoreBean.DataBean.ResultBean.DataListBean> getDataList() {
            return dataList;
        }
    }
}
