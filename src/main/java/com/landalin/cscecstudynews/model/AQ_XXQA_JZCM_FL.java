/*
 * Carries one entry made of fourteen String fields, which can pass between Android components
 * either as a Parcel or through Java serialization. Its identity is narrower than its data: equals
 * and hashCode look only at F_MC and F_BH, so collections treat two entries that agree on those
 * two values as duplicates. On the Parcel path, writeToParcel writes the fields in a fixed order
 * and the protected constructor reads them back in that same order. CREATOR calls that constructor
 * when Android rebuilds the object.
 */
package com.landalin.cscecstudynews.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public class AQ_XXQA_JZCM_FL implements Serializable, Parcelable {

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String  F_CHDATE) {
        this.F_CHDATE = F_CHDATE;
    }

    private String                    F_CHDATE;
    public String getF_WHRMC() {
        return F_WHRMC;
    }

    public void setF_WHRMC(String  F_WHRMC) {
        this.F_WHRMC = F_WHRMC;
    }

    private String                    F_WHRMC;
    /*
    介绍        */
    public String getF_JS() {
        return F_JS;
    }

    public void setF_JS(String  F_JS) {
        this.F_JS = F_JS;
    }

    private String                    F_JS;
    /*
    明细        */
    public String getF_MX() {
        return F_MX;
    }

    public void setF_MX(String  F_MX) {
        this.F_MX = F_MX;
    }

    private String                    F_MX;
    public String getF_OPUSER() {
        return F_OPUSER;
    }

    public void setF_OPUSER(String  F_OPUSER) {
        this.F_OPUSER = F_OPUSER;
    }

    private String                    F_OPUSER;
    /*
    维护人单位        */
    public String getF_WHRDW() {
        return F_WHRDW;
    }

    public void setF_WHRDW(String  F_WHRDW) {
        this.F_WHRDW = F_WHRDW;
    }

    /**
     * F_WHRDWMC below has the same description, but the two are separate fields, and setting one
     * leaves the other unchanged.
     */
    private String                    F_WHRDW;
    /*
    授予状态－作废、正常        */
    public String getF_SYZT() {
        return F_SYZT;
    }

    public void setF_SYZT(String  F_SYZT) {
        this.F_SYZT = F_SYZT;
    }

    private String                    F_SYZT;
    /*
    创建日期        */
    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String  F_CRDATE) {
        this.F_CRDATE = F_CRDATE;
    }

    private String                    F_CRDATE;
    /*
    名称        */
    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String  F_MC) {
        this.F_MC = F_MC;
    }

    private String                    F_MC;
    /*
    维护人        */
    public String getF_WHR() {
        return F_WHR;
    }

    public void setF_WHR(String  F_WHR) {
        this.F_WHR = F_WHR;
    }

    private String                    F_WHR;
    /*
    维护人单位        */
    public String getF_WHRDWMC() {
        return F_WHRDWMC;
    }

    public void setF_WHRDWMC(String  F_WHRDWMC) {
        this.F_WHRDWMC = F_WHRDWMC;
    }

    private String                    F_WHRDWMC;
    /*
    操作人        */
    public String getF_OPNAME() {
        return F_OPNAME;
    }

    public void setF_OPNAME(String  F_OPNAME) {
        this.F_OPNAME = F_OPNAME;
    }

    private String                    F_OPNAME;
    /*
    备注        */
    public String getF_NOTE() {
        return F_NOTE;
    }

    public void setF_NOTE(String  F_NOTE) {
        this.F_NOTE = F_NOTE;
    }

    private String                    F_NOTE;
    public String getF_BH() {
        return F_BH;
    }

    public void setF_BH(String  F_BH) {
        this.F_BH = F_BH;
    }

    private String                    F_BH;


    /**
     * Two entries match when both F_MC and F_BH are equal, and Objects.equals treats two nulls as
     * equal. The other twelve fields are ignored, so an entry with an edited F_NOTE still equals
     * its older copy. Using getClass rather than instanceof means a subclass instance never equals
     * a base-class instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AQ_XXQA_JZCM_FL that = (AQ_XXQA_JZCM_FL) o;
        return Objects.equals(F_MC, that.F_MC) &&
                Objects.equals(F_BH, that.F_BH);
    }

    /**
     * Built from the same two fields as equals, so equal entries always get equal hashes. If F_MC
     * or F_BH changes after the entry goes into a HashSet or becomes a HashMap key, its hash moves
     * and later lookups miss it.
     */
    @Override
    public int hashCode() {

        return Objects.hash(F_MC, F_BH);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which matches what
     * writeToParcel writes: only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fourteen fields as strings in a fixed order. A Parcel keeps no field names, so
     * this order is the format. writeString accepts null, and readString gives it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.F_CHDATE);
        dest.writeString(this.F_WHRMC);
        dest.writeString(this.F_JS);
        dest.writeString(this.F_MX);
        dest.writeString(this.F_OPUSER);
        dest.writeString(this.F_WHRDW);
        dest.writeString(this.F_SYZT);
        dest.writeString(this.F_CRDATE);
        dest.writeString(this.F_MC);
        dest.writeString(this.F_WHR);
        dest.writeString(this.F_WHRDWMC);
        dest.writeString(this.F_OPNAME);
        dest.writeString(this.F_NOTE);
        dest.writeString(this.F_BH);
    }

    /**
     * Leaves every field null; use it to build an entry through setters rather than from a Parcel.
     */
    public AQ_XXQA_JZCM_FL() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, F_CHDATE first and F_BH
     * last. A new field must go at the same position in both methods; otherwise every later field
     * shifts. For example, one extra write placed before F_MC would put that value into F_MC and
     * F_MC's value into F_WHR.
     */
    protected AQ_XXQA_JZCM_FL(Parcel in) {
        this.F_CHDATE = in.readString();
        this.F_WHRMC = in.readString();
        this.F_JS = in.readString();
        this.F_MX = in.readString();
        this.F_OPUSER = in.readString();
        this.F_WHRDW = in.readString();
        this.F_SYZT = in.readString();
        this.F_CRDATE = in.readString();
        this.F_MC = in.readString();
        this.F_WHR = in.readString();
        this.F_WHRDWMC = in.readString();
        this.F_OPNAME = in.readString();
        this.F_NOTE = in.readString();
        this.F_BH = in.readString();
    }

    /**
     * Android finds this static field by name when unparceling. createFromParcel delegates to the
     * protected constructor, and newArray returns a typed array of the requested size with every
     * slot null.
     */
    public static final Parcelable.Creator<AQ_XXQA_JZCM_FL> CREATOR = new Parcelable.Creator<AQ_XXQA_JZCM_FL>() {
        @Override
        public AQ_XXQA_JZCM_FL createFromParcel(Parcel source) {
            return new AQ_XXQA_JZCM_FL(source);
        }

        @Override
        public AQ_XXQA_JZCM_FL[] newArray(int size) {
            return new AQ_XXQA_JZCM_FL[size];
        }
    };
}
