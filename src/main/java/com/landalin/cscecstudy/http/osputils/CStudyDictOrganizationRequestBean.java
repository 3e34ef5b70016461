/*
 * Builds the body for the deprecated organization dictionary query: a ParamRoot map of query
 * values and an EnvRoot map that the builder leaves empty. Builder presets derive PARENTBH and
 * F_JS from an organization code and level. create() adds the fixed dictionary id and level flag,
 * and buildRetrofit sends the result through queryDictOrganization.
 */
package com.landalin.cscecstudy.http.osputils;

import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudynews.model.OrganizationDictBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class CStudyDictOrganizationRequestBean {

    /**
     * Gson serializes fields under their names as written, so these capitalized names become the
     * JSON keys.
     */
    private Map<String, Object> ParamRoot;

    private Map<String, Object> EnvRoot;

    public Map<String, Object> getParamRoot() {
        return ParamRoot;
    }

    public void setParamRoot(Map<String, Object> paramRoot) {
        ParamRoot = paramRoot;
    }

    public Map<String, Object> getEnvRoot() {
        return EnvRoot;
    }

    public void setEnvRoot(Map<String, Object> envRoot) {
        EnvRoot = envRoot;
    }

    public static class Builder {
        private Map<String, Object> ParamRoot;

        private Map<String, Object> EnvRoot;

        public Builder() {
            ParamRoot = new HashMap<>();
            EnvRoot = new HashMap<>();
        }


        /**
         * 获取上级数据
         *
         * @param f_zjdw
         * @param f_js
         * @return
         */
        public Builder getParentDept(String f_zjdw, int f_js) {
            // Moves up two levels, with a floor of zero. E.g. f_zjdw 000100020003 with f_js 3
            // gives F_JS 1 and PARENTBH 00010002; f_js 2 or less gives F_JS 0 and no PARENTBH.
            // When f_js is above 2, f_zjdw needs at least four characters or substring throws.
            f_js = f_js - 2 < 0 ? 0 : f_js - 2;
            if (f_js > 0) {
                ParamRoot.put("PARENTBH", f_zjdw.substring(0, f_zjdw.length() - 4));
            }
            ParamRoot.put("F_JS", f_js + "");
            return this;
        }

        /**
         * 获取下级数据
         *
         * @param f_zjdw
         * @param f_js
         * @return
         */
        public Builder getParentChildDept(String f_zjdw, int f_js) {
            // Like getParentDept but only one level up: f_js 3 gives F_JS 2 and a PARENTBH with
            // the last four characters removed; f_js 1 or less gives F_JS 0 and no PARENTBH.
            f_js = f_js - 1 < 0 ? 0 : f_js - 1;
            if (f_js > 0) {
                ParamRoot.put("PARENTBH", f_zjdw.substring(0, f_zjdw.length() - 4));
            }
            ParamRoot.put("F_JS", f_js + "");
            return this;
        }

        public Builder setData(OrganizationDictBean organizationDictBean) {
            // Uses the given entry's own code and level as the parent, replacing any PARENTBH and
            // F_JS set earlier.
            ParamRoot.put("PARENTBH", organizationDictBean.getF_ZJDW());
            ParamRoot.put("F_JS", organizationDictBean.getF_JS() + "");
            return this;
        }

        public Builder setData(String f_zjdw, String f_js) {
            ParamRoot.put("PARENTBH", f_zjdw);
            ParamRoot.put("F_JS", f_js);
            return this;
        }

        public CStudyDictOrganizationRequestBean create() {
            // The builder's maps are handed over without copying, so the bean shares them.
            // Changing the builder afterwards, or calling create() again, alters beans already
            // made.
            ParamRoot.put("DCT_ID", "CSZZJG");
            ParamRoot.put("IS_LEVEL", "1");
            CStudyDictOrganizationRequestBean cStudyDictOrganizationRequestBean = new CStudyDictOrganizationRequestBean();
            cStudyDictOrganizationRequestBean.setParamRoot(ParamRoot);
            cStudyDictOrganizationRequestBean.setEnvRoot(EnvRoot);
            return cStudyDictOrganizationRequestBean;
        }

        public Observable<CStudyOspBaseResponse<CStudyOspDict2BaseResponse<List<OrganizationDictBean>>>> buildRetrofit() {
            // Calls create() each time, so the fixed keys are added again; the Observable sends
            // nothing until it is subscribed.
            return CStudyRetrofitManager.getInstance()
                    .mCStudyAPIService.queryDictOrganization(create());
        }
    }

}
