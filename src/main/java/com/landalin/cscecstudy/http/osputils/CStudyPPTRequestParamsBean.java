package com.landalin.cscecstudy.http.osputils;

/**
 * Body of rest/filesearch/searchppt: {"params": {"searchparam": {"words", "f_fl", "F_FLMC",
 * "page"}}}.
 */
public class CStudyPPTRequestParamsBean {

    private Params params = new Params();

    public Params getParams() {
        return params;
    }

    public static class Params {
        private PPTParams searchparam = new PPTParams();

        public PPTParams getSearchparam() {
            return searchparam;
        }
    }

    public static class PPTParams {
        private String words;
        private String f_fl;
        private String F_FLMC;
        private String page;

        public void setWords(String words) {
            this.words = words;
        }

        public void setF_fl(String f_fl) {
            this.f_fl = f_fl;
        }

        public void setF_FLMC(String f_FLMC) {
            F_FLMC = f_FLMC;
        }

        public void setPage(String page) {
            this.page = page;
        }
    }
}
