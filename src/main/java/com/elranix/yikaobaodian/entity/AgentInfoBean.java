/*
 * Wraps one record in the nested AgentInfoBeans, which holds identity, contact, link, payment,
 * menu and agreement values as strings and ints with a getter and setter for each. Nothing here
 * validates or converts a value: each getter returns exactly what its setter stored.
 */
package com.elranix.yikaobaodian.entity;

public class AgentInfoBean {

    /**
     * Null until setAgentInfo is called, so callers must check it before reading nested fields.
     */
    private AgentInfoBeans agentInfo;

    public AgentInfoBeans getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(AgentInfoBeans agentInfo) {
        this.agentInfo = agentInfo;
    }

    /**
     * Static nested class, so it can be created without an outer AgentInfoBean instance.
     */
    public static class AgentInfoBeans {

        /**
         * Field names keep their capitalized spelling. Renaming one changes what any name-based
         * mapping of this class reads or writes, even though the getter and setter names stay the
         * same.
         */
        private String AgentCode;
        private String AgentName;
        private String AgentUrl;
        private String QQ;
        private String TelePhone;
        private String NewsLink;
        private String LogoUrl;
        private String IconUrl;
        private String IndexCssUrl;
        private String CoverImgUrl;
        /**
         * Enable is an int, not a boolean, and reads 0 until it is set.
         */
        private int Enable;
        /**
         * SoftMenuJson is kept as one raw string; nothing in this class parses it.
         */
        private String SoftMenuJson;
        /**
         * Stored and returned as a plain String with no transformation.
         */
        private String AgentPassWord;
        private String Alipay;
        private String PhonePayUrl;
        private String PCPayUrl;
        private String WeiXinPayUrl;
        private String ProductLink;
        private String TmallLink;
        private String ICP;
        private String WeChatUrl;
        /**
         * IsWeiXinPay and WeiXinPay are two separate int fields, each with its own accessors, and
         * both default to 0.
         */
        private int IsWeiXinPay;
        private int WeiXinPay;
        /**
         * hasSeasonCard is lower-case unlike the fields around it, but its accessors are still
         * getHasSeasonCard and setHasSeasonCard.
         */
        private int hasSeasonCard;
        private int AgentClassID;
        private String WeiXinContact;
        /**
         * DownloadAddress is typed Object, so callers must check its runtime type before casting
         * what getDownloadAddress returns.
         */
        private Object DownloadAddress;
        /**
         * Both agreement fields are plain strings, returned unchanged by their getters.
         */
        private String UsageAgreement;
        private String PrivacyAgreement;

        public String getAgentCode() {
            return AgentCode;
        }

        public void setAgentCode(String AgentCode) {
            this.AgentCode = AgentCode;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getAgentUrl() {
            return AgentUrl;
        }

        public void setAgentUrl(String AgentUrl) {
            this.AgentUrl = AgentUrl;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getTelePhone() {
            return TelePhone;
        }

        public void setTelePhone(String TelePhone) {
            this.TelePhone = TelePhone;
        }

        public String getNewsLink() {
            return NewsLink;
        }

        public void setNewsLink(String NewsLink) {
            this.NewsLink = NewsLink;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public String getIndexCssUrl() {
            return IndexCssUrl;
        }

        public void setIndexCssUrl(String IndexCssUrl) {
            this.IndexCssUrl = IndexCssUrl;
        }

        public String getCoverImgUrl() {
            return CoverImgUrl;
        }

        public void setCoverImgUrl(String CoverImgUrl) {
            this.CoverImgUrl = CoverImgUrl;
        }

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public String getSoftMenuJson() {
            return SoftMenuJson;
        }

        public void setSoftMenuJson(String SoftMenuJson) {
            this.SoftMenuJson = SoftMenuJson;
        }

        public String getAgentPassWord() {
            return AgentPassWord;
        }

        public void setAgentPassWord(String AgentPassWord) {
            this.AgentPassWord = AgentPassWord;
        }

        public String getAlipay() {
            return Alipay;
        }

        public void setAlipay(String Alipay) {
            this.Alipay = Alipay;
        }

        public String getPhonePayUrl() {
            return PhonePayUrl;
        }

        public void setPhonePayUrl(String PhonePayUrl) {
            this.PhonePayUrl = PhonePayUrl;
        }

        public String getPCPayUrl() {
            return PCPayUrl;
        }

        public void setPCPayUrl(String PCPayUrl) {
            this.PCPayUrl = PCPayUrl;
        }

        public String getWeiXinPayUrl() {
            return WeiXinPayUrl;
        }

        public void setWeiXinPayUrl(String WeiXinPayUrl) {
            this.WeiXinPayUrl = WeiXinPayUrl;
        }

        public String getProductLink() {
            return ProductLink;
        }

        public void setProductLink(String ProductLink) {
            this.ProductLink = ProductLink;
        }

        public String getTmallLink() {
            return TmallLink;
        }

        public void setTmallLink(String TmallLink) {
            this.TmallLink = TmallLink;
        }

        public String getICP() {
            return ICP;
        }

        public void setICP(String ICP) {
            this.ICP = ICP;
        }

        public String getWeChatUrl() {
            return WeChatUrl;
        }

        public void setWeChatUrl(String WeChatUrl) {
            this.WeChatUrl = WeChatUrl;
        }

        /**
         * The getter keeps the Is prefix as getIsWeiXinPay and returns an int, unlike the isX form
         * used for boolean accessors.
         */
        public int getIsWeiXinPay() {
            return IsWeiXinPay;
        }

        public void setIsWeiXinPay(int IsWeiXinPay) {
            this.IsWeiXinPay = IsWeiXinPay;
        }

        public int getWeiXinPay() {
            return WeiXinPay;
        }

        public void setWeiXinPay(int WeiXinPay) {
            this.WeiXinPay = WeiXinPay;
        }

        public int getHasSeasonCard() {
            return hasSeasonCard;
        }

        public void setHasSeasonCard(int hasSeasonCard) {
            this.hasSeasonCard = hasSeasonCard;
        }

        public int getAgentClassID() {
            return AgentClassID;
        }

        public void setAgentClassID(int AgentClassID) {
            this.AgentClassID = AgentClassID;
        }

        public String getWeiXinContact() {
            return WeiXinContact;
        }

        public void setWeiXinContact(String WeiXinContact) {
            this.WeiXinContact = WeiXinContact;
        }

        /**
         * Returns the stored object as is, with no conversion, and null if it was never set.
         */
        public Object getDownloadAddress() {
            return DownloadAddress;
        }

        public void setDownloadAddress(Object DownloadAddress) {
            this.DownloadAddress = DownloadAddress;
        }

        public String getUsageAgreement() {
            return UsageAgreement;
        }

        public void setUsageAgreement(String UsageAgreement) {
            this.UsageAgreement = UsageAgreement;
        }

        public String getPrivacyAgreement() {
            return PrivacyAgreement;
        }

        public void setPrivacyAgreement(String PrivacyAgreement) {
            this.PrivacyAgreement = PrivacyAgreement;
        }
    }
}
