/*
 * Plain public-field data, each field also readable through a getter; AdBaseController reads an
 * item's code id and ad source when it is built.
 */
package com.cyridor.yun.major.adcore.ad.data;

/** The ad positions' config. */
public class PositionConfigBean {

    /** One ad position: which ad of which source fills it. */
    public static class PositionConfigItem {
        /**
         * AdBaseController.createSceneBuilder parses this as a long, so it must be all digits
         * there.
         */
        public String codeId;
        public int adPositionType;
        public String adSource;
        public boolean useIcon;

        public String getCodeId() {
            return codeId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public String getAdSource() {
            return adSource;
        }

        public boolean isUseIcon() {
            return useIcon;
        }
    }
}
