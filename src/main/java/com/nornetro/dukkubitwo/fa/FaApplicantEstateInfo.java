package com.nornetro.dukkubitwo.fa;

/**
 * The rights analysis of the applicant's listing (the "estate" of api/fa/direct-dealing-info). The
 * secured, lease and jeonse lists hold "name/amount" pairs joined by commas.
 */
public class FaApplicantEstateInfo {
    public int id;
    public int hidx;
    public int uidx;
    public String pnum;
    public int status;
    public String invdt;
    public String step;
    public String colb;
    public String aowner;
    public String bowner;
    public String asecuList;
    public String aleaseList;
    public String acheonList;
    public String bsecuList;
    public String bleaseList;
    public String bcheonList;
    public String contractFile;
    public String cancelReason;
    public String disapprovalReason;
    public String disapprovalReasonDetail;
    public String disapprovalReasonEtc;
    public String createdAt;
    public String updatedAt;
    public String deletedAt;
    public String disapprovalAt;

    public FaApplicantEstateInfo(int id, int hidx, int uidx, String pnum, int status, String invdt, String step,
                                 String colb, String aowner, String bowner, String asecuList, String aleaseList,
                                 String acheonList, String bsecuList, String bleaseList, String bcheonList,
                                 String contractFile, String cancelReason, String disapprovalReason,
                                 String disapprovalReasonDetail, String disapprovalReasonEtc, String createdAt,
                                 String updatedAt, String deletedAt, String disapprovalAt) {
        this.id = id;
        this.hidx = hidx;
        this.uidx = uidx;
        this.pnum = pnum;
        this.status = status;
        this.invdt = invdt;
        this.step = step;
        this.colb = colb;
        this.aowner = aowner;
        this.bowner = bowner;
        this.asecuList = asecuList;
        this.aleaseList = aleaseList;
        this.acheonList = acheonList;
        this.bsecuList = bsecuList;
        this.bleaseList = bleaseList;
        this.bcheonList = bcheonList;
        this.contractFile = contractFile;
        this.cancelReason = cancelReason;
        this.disapprovalReason = disapprovalReason;
        this.disapprovalReasonDetail = disapprovalReasonDetail;
        this.disapprovalReasonEtc = disapprovalReasonEtc;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.disapprovalAt = disapprovalAt;
    }
}
