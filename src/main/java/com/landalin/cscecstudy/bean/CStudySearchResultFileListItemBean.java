/*
 * Holds one file entry from a search result: file metadata, a highlight snippet, a relevance score
 * and a list of categories. Most members just store and return their field. doc_content_type is
 * kept as an untyped Object and only turned into a list of strings when read. The getter parses
 * the value's text form as a JSON array with org.json, and any value whose text does not start
 * with "[" reads back as an empty list.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CStudySearchResultFileListItemBean implements Serializable {
    private String f_sssj;
    private String doc_filename;
    private String f_bt;
    private String doc_highlight;
    private String doc_type;
    private String f_whrdwmc;
    private String doc_store_url;
    /**
     * Defaults to 0.0 when never set.
     */
    private double score;
    private String doc_upload_time;
    private String doc_author;
    private String file_guid;
    private String f_opname;
    /**
     * Not initialised, so getF_fl returns null until setF_fl is called.
     */
    private List<String> f_fl;
    /**
     * Typed as Object so the setter accepts whatever form the value arrives in; only its toString
     * text is ever used.
     */
    private Object doc_content_type;
    private String f_fbdwjc;

    public String getF_sssj() {
        return f_sssj;
    }

    public void setF_sssj(String F_SSSJ) {
        this.f_sssj = F_SSSJ;
    }

    public String getDoc_filename() {
        return doc_filename;
    }

    public void setDoc_filename(String doc_filename) {
        this.doc_filename = doc_filename;
    }

    public String getF_bt() {
        return f_bt;
    }

    public void setF_bt(String f_bt) {
        this.f_bt = f_bt;
    }

    public String getDoc_highlight() {
        return doc_highlight;
    }

    public void setDoc_highlight(String doc_highlight) {
        this.doc_highlight = doc_highlight;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public String getF_whrdwmc() {
        return f_whrdwmc;
    }

    public void setF_whrdwmc(String f_whrdwmc) {
        this.f_whrdwmc = f_whrdwmc;
    }

    public String getDoc_store_url() {
        return doc_store_url;
    }

    public void setDoc_store_url(String doc_store_url) {
        this.doc_store_url = doc_store_url;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getDoc_upload_time() {
        return doc_upload_time;
    }

    public void setDoc_upload_time(String doc_upload_time) {
        this.doc_upload_time = doc_upload_time;
    }

    public String getDoc_author() {
        return doc_author;
    }

    public void setDoc_author(String doc_author) {
        this.doc_author = doc_author;
    }

    public String getFile_guid() {
        return file_guid;
    }

    public void setFile_guid(String file_guid) {
        this.file_guid = file_guid;
    }

    public String getF_opname() {
        return f_opname;
    }

    public void setF_opname(String f_opname) {
        this.f_opname = f_opname;
    }

    public List<String> getF_fl() {
        return f_fl;
    }

    public void setF_fl(List<String> f_fl) {
        this.f_fl = f_fl;
    }

    /**
     * Builds a new list on every call, so edits to the returned list never reach the bean. A value
     * whose text is ["pdf","docx"] gives a two-element list, while null or a plain "pdf" gives an
     * empty one. If parsing fails, the stack trace is printed and the method returns whatever was
     * added before the failure instead of throwing.
     */
    public List<String> getDoc_content_type() {
        List<String> list = new ArrayList<>();
        if (doc_content_type != null && doc_content_type.toString().startsWith("[")) {
            try {
                JSONArray jsonArray = new JSONArray(doc_content_type.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public void setDoc_content_type(Object doc_content_type) {
        this.doc_content_type = doc_content_type;
    }

    public String getF_fbdwjc() {
        return f_fbdwjc;
    }

    public void setF_fbdwjc(String f_fbdwjc) {
        this.f_fbdwjc = f_fbdwjc;
    }
}
