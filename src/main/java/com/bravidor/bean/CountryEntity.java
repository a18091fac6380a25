package com.bravidor.bean;

/**
 * One foreign country/region from assets/foreigncity.txt (a JSON array), e.g. code "USA".
 */
public class CountryEntity {

    private String name;
    private String code;
    /**
     * Selection state in the region picker, not part of the file.
     */
    private boolean ischeck;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
