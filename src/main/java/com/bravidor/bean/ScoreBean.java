/*
 * Models a nested, mutable data tree: ScoreBean holds a ParamBean and a DataBean; DataBean holds
 * the strings resultCode, resultMessage and info, a success flag and a ResultBean; ResultBean
 * holds one IndexInfoBean and a list of DataListBean entries. Each nested type is static, so it
 * can be built on its own with the default constructor and attached through its parent's setter,
 * and nothing links a child back to its parent. No method validates, copies or computes: each
 * getter returns exactly what was last set, and unset object fields stay null, so a chain such as
 * getData().getResult().getIndexInfo() needs a null check at each step.
 */
package com.bravidor.bean;

import java.util.List;

/**
 * Root of the tree; a freshly constructed instance has both parts null until the setters fill
 * them.
 */
public class ScoreBean {

    /**
     * Stays null until setData is called; getData never substitutes an empty DataBean.
     */
    private DataBean data;
    private ParamBean param;

    /**
     * Returns the stored reference, so changes made to the returned DataBean are also seen through
     * this ScoreBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * Holds a single string, pn, kept apart from the result tree; being static, it can be created
     * without any ScoreBean instance.
     */
    public static class ParamBean {

        /**
         * Stored as given with no format check, null included; it is a separate field from
         * IndexInfoBean.pn and nothing copies one into the other.
         */
        private String pn;

        public String getPn() {
            return pn;
        }

        public void setPn(String pn) {
            this.pn = pn;
        }
    }

    /**
     * Pairs the status fields with the ResultBean; nothing ties success to resultCode or to
     * result, so a bean may hold success true with a null result, and callers must check both.
     */
    public static class DataBean {

        private String info;
        /**
         * Null until setResult is called, independent of the success flag.
         */
        private ResultBean result;
        private String resultCode;
        private String resultMessage;
        /**
         * Primitive boolean, so it reads false when never set, and an absent value cannot be told
         * apart from an explicit false.
         */
        private boolean success;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public String getResultMessage() {
            return resultMessage;
        }

        public void setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
        }

        /**
         * Uses the is-prefix that JavaBeans allows for a primitive boolean, so introspection
         * reports the property as success, matching setSuccess.
         */
        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        /**
         * Holds a string an, a score, one IndexInfoBean and a list of DataListBean entries; its an
         * is stored apart from IndexInfoBean.an and nothing keeps the two equal.
         */
        public static class ResultBean {

            private String an;
            private IndexInfoBean indexInfo;
            /**
             * Kept as text, not a number, so callers that compare or add scores must parse it:
             * Double.parseDouble("7.5") yields 7.5, while null throws NullPointerException and a
             * non-numeric string throws NumberFormatException.
             */
            private String score;
            /**
             * Null until set, which differs from an empty list; code iterating it has to handle
             * both cases.
             */
            private List<DataListBean> dataList;

            public String getAn() {
                return an;
            }

            public void setAn(String an) {
                this.an = an;
            }

            public IndexInfoBean getIndexInfo() {
                return indexInfo;
            }

            public void setIndexInfo(IndexInfoBean indexInfo) {
                this.indexInfo = indexInfo;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing entries through it
             * changes this bean.
             */
            public List<DataListBean> getDataList() {
                return dataList;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * appear here too.
             */
            public void setDataList(List<DataListBean> dataList) {
                this.dataList = dataList;
            }

            /**
             * Flat record of string fields with plain accessors and no other behaviour; every
             * field is a String, including the ones named with Cnt, so an unset value is null
             * rather than 0.
             */
            public static class IndexInfoBean {

                private String ad;
                private String adh;
                private String advPub;
                private String an;
                private String apk;
                private String bdh;
                /**
                 * Count-named fields such as this one hold text: Integer.parseInt turns "12" into
                 * 12, but null or a string with non-digit characters throws NumberFormatException,
                 * so callers that parse must guard for it.
                 */
                private String citCnt;
                private String citedCnt;
                private String ddh;
                private String decisionCnt;
                private String edh;
                private String faCnt;
                private String figureCnt;
                private String iclCnt;
                private String iclk;
                private String innCnt;
                private String invalidCnt;
                private String ldh;
                private String licensCnt;
                private String markCnt;
                private String pageCnt;
                private String patk;
                private String pd;
                private String pdh;
                private String pic;
                private String pledgeCnt;
                private String pn;
                private String postcode;
                private String prscode;
                private String rdh;
                private String reexamCnt;
                private String scCnt;
                private String sclCnt;
                private String tdh;
                private String transCnt;
                private String wordCnt;

                /**
                 * Accessor names follow the field names, so JavaBeans introspection reports
                 * properties ad, adh, advPub and the rest under the same spelling as the fields.
                 */
                public String getAd() {
                    return ad;
                }

                public void setAd(String ad) {
                    this.ad = ad;
                }

                public String getAdh() {
                    return adh;
                }

                public void setAdh(String adh) {
                    this.adh = adh;
                }

                public String getAdvPub() {
                    return advPub;
                }

                public void setAdvPub(String advPub) {
                    this.advPub = advPub;
                }

                public String getAn() {
                    return an;
                }

                public void setAn(String an) {
                    this.an = an;
                }

                public String getApk() {
                    return apk;
                }

                public void setApk(String apk) {
                    this.apk = apk;
                }

                public String getBdh() {
                    return bdh;
                }

                public void setBdh(String bdh) {
                    this.bdh = bdh;
                }

                public String getCitCnt() {
                    return citCnt;
                }

                public void setCitCnt(String citCnt) {
                    this.citCnt = citCnt;
                }

                public String getCitedCnt() {
                    return citedCnt;
                }

                public void setCitedCnt(String citedCnt) {
                    this.citedCnt = citedCnt;
                }

                public String getDdh() {
                    return ddh;
                }

                public void setDdh(String ddh) {
                    this.ddh = ddh;
                }

                public String getDecisionCnt() {
                    return decisionCnt;
                }

                public void setDecisionCnt(String decisionCnt) {
                    this.decisionCnt = decisionCnt;
                }

                public String getEdh() {
                    return edh;
                }

                public void setEdh(String edh) {
                    this.edh = edh;
                }

                public String getFaCnt() {
                    return faCnt;
                }

                public void setFaCnt(String faCnt) {
                    this.faCnt = faCnt;
                }

                public String getFigureCnt() {
                    return figureCnt;
                }

                public void setFigureCnt(String figureCnt) {
                    this.figureCnt = figureCnt;
                }

                public String getIclCnt() {
                    return iclCnt;
                }

                public void setIclCnt(String iclCnt) {
                    this.iclCnt = iclCnt;
                }

                public String getIclk() {
                    return iclk;
                }

                public void setIclk(String iclk) {
                    this.iclk = iclk;
                }

                public String getInnCnt() {
                    return innCnt;
                }

                public void setInnCnt(String innCnt) {
                    this.innCnt = innCnt;
                }

                public String getInvalidCnt() {
                    return invalidCnt;
                }

                public void setInvalidCnt(String invalidCnt) {
                    this.invalidCnt = invalidCnt;
                }

                public String getLdh() {
                    return ldh;
                }

                public void setLdh(String ldh) {
                    this.ldh = ldh;
                }

                public String getLicensCnt() {
                    return licensCnt;
                }

                public void setLicensCnt(String licensCnt) {
                    this.licensCnt = licensCnt;
                }

                public String getMarkCnt() {
                    return markCnt;
                }

                public void setMarkCnt(String markCnt) {
                    this.markCnt = markCnt;
                }

                public String getPageCnt() {
                    return pageCnt;
                }

                public void setPageCnt(String pageCnt) {
                    this.pageCnt = pageCnt;
                }

                public String getPatk() {
                    return patk;
                }

                public void setPatk(String patk) {
                    this.patk = patk;
                }

                public String getPd() {
                    return pd;
                }

                public void setPd(String pd) {
                    this.pd = pd;
                }

                public String getPdh() {
                    return pdh;
                }

                public void setPdh(String pdh) {
                    this.pdh = pdh;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getPledgeCnt() {
                    return pledgeCnt;
                }

                public void setPledgeCnt(String pledgeCnt) {
                    this.pledgeCnt = pledgeCnt;
                }

                public String getPn() {
                    return pn;
                }

                public void setPn(String pn) {
                    this.pn = pn;
                }

                public String getPostcode() {
                    return postcode;
                }

                public void setPostcode(String postcode) {
                    this.postcode = postcode;
                }

                public String getPrscode() {
                    return prscode;
                }

                public void setPrscode(String prscode) {
                    this.prscode = prscode;
                }

                public String getRdh() {
                    return rdh;
                }

                public void setRdh(String rdh) {
                    this.rdh = rdh;
                }

                public String getReexamCnt() {
                    return reexamCnt;
                }

                public void setReexamCnt(String reexamCnt) {
                    this.reexamCnt = reexamCnt;
                }

                public String getScCnt() {
                    return scCnt;
                }

                public void setScCnt(String scCnt) {
                    this.scCnt = scCnt;
                }

                public String getSclCnt() {
                    return sclCnt;
                }

                public void setSclCnt(String sclCnt) {
                    this.sclCnt = sclCnt;
                }

                public String getTdh() {
                    return tdh;
                }

                public void setTdh(String tdh) {
                    this.tdh = tdh;
                }

                public String getTransCnt() {
                    return transCnt;
                }

                public void setTransCnt(String transCnt) {
                    this.transCnt = transCnt;
                }

                public String getWordCnt() {
                    return wordCnt;
                }

                public void setWordCnt(String wordCnt) {
                    this.wordCnt = wordCnt;
                }
            }

            /**
             * One entry of ResultBean's list: strings num, score and title plus a list of text
             * strings; its score is stored apart from ResultBean.score, and nothing sums or checks
             * entries against it.
             */
            public static class DataListBean {

                /**
                 * Text, not a number, so ordering entries by it with String.compareTo puts "10"
                 * before "9"; numeric order needs parsing first.
                 */
                private String num;
                private String score;
                private String title;
                /**
                 * May be null or empty; getTexts returns this same list, not a copy.
                 */
                private List<String> texts;

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public List<String> getTexts() {
                    return texts;
                }

                /**
                 * Stores the given reference, so the caller and this bean share one list
                 * afterwards.
                 */
                public void setTexts(List<String> texts) {
                    this.texts = texts;
                }
            }
        }
    }
}
