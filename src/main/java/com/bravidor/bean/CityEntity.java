package com.bravidor.bean;

/**
 * Answer of getCodeByName: the address code and name found for a city name.
 */
public class CityEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String addrCode;
        private String addrName;

        public String getAddrCode() {
            return addrCode;
        }

        public String getAddrName() {
            return addrName;
        }
    }
}
