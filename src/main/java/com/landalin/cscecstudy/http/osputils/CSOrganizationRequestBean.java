/*
 * Builds requests for the organization hierarchy query. The nested Builder collects parameters
 * into an OSPRequestParamsBean.Builder through three presets: same level, lower level and
 * lower-level search. create() turns them into a CSOrganizationRequestBean, and buildRetrofit
 * hands the parameters to hierarchyQuery on the shared CStudyRetrofitManager.
 */
package com.landalin.cscecstudy.http.osputils;

import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.OrganizationDictBean;

import io.reactivex.Observable;

import java.util.List;

public class CSOrganizationRequestBean {

    private OSPRequestParamsBean ospRequestParamsBean;

    public CSOrganizationRequestBean(OSPRequestParamsBean ospRequestParamsBean) {
        this.ospRequestParamsBean = ospRequestParamsBean;
    }


    /**
     * 获取当前部门不同级别的数据
     *
     * @return
     */
    public Observable<CStudyOspBaseResponse<List<OrganizationDictBean>>> buildRetrofit() {
        // Returns the Retrofit Observable without subscribing, so nothing is sent until the caller
        // subscribes, and each subscription sends the call again.
        return CStudyRetrofitManager.getInstance()
                .mCStudyAPIService.hierarchyQuery(ospRequestParamsBean);
    }

    public static class Builder {
        private OSPRequestParamsBean.Builder mParamsBean;

        public Builder() {
            mParamsBean = new OSPRequestParamsBean.Builder();
        }

        /**
         * 获取平级
         *
         * @param gsbm
         * @return
         */
        public Builder getPjDept(String gsbm) {
            // Same-level preset: isDefault is "0" and the user id comes from the UserName
            // environment property, whereas the other presets use CStudyUtils.getUserId().
            mParamsBean.addParam("FL", "PJ");
            mParamsBean.addParam("isDefault", "0");
            mParamsBean.addParam("F_GSBM", gsbm);
            mParamsBean.addParam("F_ZGBH", EnvironmentVariable.getProperty("UserName"));
            return this;
        }

        /**
         * 获取下级数据
         *
         * @return
         */
        public Builder getXjDept(String f_gsbm, String fl) {
            // fl selects the level kind sent as FL; this preset sets no isDefault.
            mParamsBean.addParam("F_ZGBH", CStudyUtils.getUserId());
            mParamsBean.addParam("FL", fl);
            mParamsBean.addParam("F_GSBM", f_gsbm);
            return this;
        }

        /**
         * 下级搜索
         *
         * @param fl
         * @return
         */
        public Builder getXjSearchDept(String name, String fl, int pageNumber) {
            // Search preset: isDefault is "1", and PAGE is passed as an int while the other values
            // are strings.
            mParamsBean.addParam("F_MC", name);
            mParamsBean.addParam("FL", fl);
            mParamsBean.addParam("isDefault", "1");
            mParamsBean.addParam("PAGE", pageNumber);
            mParamsBean.addParam("F_ZGBH", CStudyUtils.getUserId());
            return this;
        }

        /**
         * All presets write into the same parameter builder, so calling two of them before
         * create() sends the parameters of both.
         */
        public CSOrganizationRequestBean create() {
            return new CSOrganizationRequestBean(mParamsBean.create());
        }
    }
}
