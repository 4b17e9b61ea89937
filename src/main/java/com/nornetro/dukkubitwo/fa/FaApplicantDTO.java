package com.nornetro.dukkubitwo.fa;

/**
 * The applicant's safety-deal record as api/fa/direct-dealing-info sends it. String fields start as
 * "" so that readers can compare them without null checks.
 */
public class FaApplicantDTO {
    public String id = "";
    public String hidx = "";
    public int uidx;
    public String anum = "";
    public int status;
    public String estimateBalanceDate = "";
    public String balanceDate = "";
    public String deposit = "";
    public String contractFile = "";
    public String insuranceFile = "";
    public String cancelReason = "";
    public String disapprovalReason = "";
    public String disapprovalReasonDetail = "";
    public String disapprovalReasonEtc = "";
    public String disapprovalAt = "";
    public String createdAt = "";
    public String updatedAt = "";
    public String deletedAt = "";
    public String name = "";
    public String mobilePhone = "";
    public String address = "";
    public String contractDraftFile = "";
    public String aowner = "";
}
