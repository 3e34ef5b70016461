/*
 * Builds a search request as three nested objects: CStudySearchParamBean holds a ParamsBean, which
 * holds a SearchparamBean with twelve String fields for search words, paging and filters. Builder
 * fills one SearchparamBean through chained setters. Its create method then wraps that object in a
 * new ParamsBean and a new outer bean. All values are Strings, including page and size, and any
 * field that is not set stays null.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class CStudySearchParamBean implements Serializable {


    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * A static nested class, so it and SearchparamBean can be created without outer instances,
     * which is how Builder creates them.
     */
    public static class ParamsBean {

        private SearchparamBean searchparam;

        public SearchparamBean getSearchparam() {
            return searchparam;
        }

        public void setSearchparam(SearchparamBean searchparam) {
            this.searchparam = searchparam;
        }

        /**
         * A plain holder: no field is checked or given a default, so an unset field is null.
         */
        public static class SearchparamBean {


            private String words;
            private String page;
            /**
             * Page and size are Strings rather than numbers, so a value such as "1" or "20" is
             * passed through as text and is not checked for range.
             */
            private String size;
            private String doc_content_type;
            private String doc_type;
            private String order_type;
            private String start_time;
            private String end_time;
            private String f_fl;
            private String f_whrdw;
            private String f_bh;
            private String f_mc;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }


            public String getDoc_content_type() {
                return doc_content_type;
            }

            public void setDoc_content_type(String doc_content_type) {
                this.doc_content_type = doc_content_type;
            }

            public String getDoc_type() {
                return doc_type;
            }

            public void setDoc_type(String doc_type) {
                this.doc_type = doc_type;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getF_fl() {
                return f_fl;
            }

            public void setF_fl(String f_fl) {
                this.f_fl = f_fl;
            }

            public String getF_whrdw() {
                return f_whrdw;
            }

            public void setF_whrdw(String f_whrdw) {
                this.f_whrdw = f_whrdw;
            }

            public String getF_bh() {
                return f_bh;
            }

            public void setF_bh(String f_bh) {
                this.f_bh = f_bh;
            }

            public String getF_mc() {
                return f_mc;
            }

            public void setF_mc(String f_mc) {
                this.f_mc = f_mc;
            }
        }
    }

    /**
     * Only seven of the twelve search fields have builder setters: words, page, size, f_fl,
     * f_whrdw, f_bh and f_mc. The other five, doc_content_type, doc_type, order_type, start_time
     * and end_time, stay null on a built bean unless they are set on its SearchparamBean
     * afterwards.
     */
    public static class Builder {
        /**
         * One instance per builder, created along with the builder. Every setter writes into it,
         * and create hands out this same object.
         */
        CStudySearchParamBean.ParamsBean.SearchparamBean searchparamBean = new CStudySearchParamBean.ParamsBean.SearchparamBean();

        /**
         * Each setter writes one field and returns this builder, so calls chain, for example new
         * Builder().setWords(w).setPage("1").setPageSize("20").create(). A second call for the
         * same field overwrites the earlier value.
         */
        public Builder setWords(String words) {
            searchparamBean.setWords(words);
            return this;
        }

        public Builder setPage(String page) {
            searchparamBean.setPage(page);
            return this;
        }

        /**
         * Writes the size field; the builder calls it pageSize while the bean calls it size.
         */
        public Builder setPageSize(String pageSize) {
            searchparamBean.setSize(pageSize);
            return this;
        }


        public Builder setF_fl(String f_fl) {
            searchparamBean.setF_fl(f_fl);
            return this;
        }

        public Builder setF_whrdw(String f_whrdw) {
            searchparamBean.setF_whrdw(f_whrdw);
            return this;
        }

        public Builder setF_bh(String f_bh) {
            searchparamBean.setF_bh(f_bh);
            return this;
        }

        public Builder setF_mc(String f_mc) {
            searchparamBean.setF_mc(f_mc);
            return this;
        }

        /**
         * Wraps the builder's own SearchparamBean without copying it. Two calls to create give two
         * outer beans that share one SearchparamBean, and a setter call after create changes beans
         * already returned. Use a new Builder for each independent request.
         */
        public CStudySearchParamBean create() {
            CStudySearchParamBean result = new CStudySearchParamBean();
            CStudySearchParamBean.ParamsBean paramsBean = new CStudySearchParamBean.ParamsBean();
            paramsBean.setSearchparam(searchparamBean);
            result.setParams(paramsBean);
            return result;
        }

    }


}
