package com.bravidor.bean;

import java.util.List;

/**
 * Answer of the company-name search: body is a list of company names.
 */
public class AddPatentEntity extends BaseEntity {

    private List<String> body;

    public List<String> getBody() {
        return body;
    }
}
