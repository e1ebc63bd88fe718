/*
 * Holds one decoded login reply from a JSON service: Gson fills each private field by matching the
 * exact JSON key given in its @SerializedName, and the getters and setters read and write those
 * fields one to one with no checks or conversions. Fields typed Object take whatever JSON type
 * arrives. Gson stores a string as String, a number as Double, true or false as Boolean, an object
 * as a map and an array as a list, so callers must test the runtime type before casting. Keys
 * absent from the reply leave their fields null. No state is shared between instances and no call
 * order is required.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so every field the reply
 * leaves out keeps its Java default of null.
 */
public class LoginResponse {

    @SerializedName("Address1")
    @Expose
    private Object address1;
    @SerializedName("Address2")
    @Expose
    private Object address2;
    @SerializedName("Address3")
    @Expose
    private Object address3;
    @SerializedName("AppId")
    @Expose
    private Object appId;
    @SerializedName("City")
    @Expose
    private Object city;
    /**
     * Kept as String, so a JSON number under this key is stored as its text: 200 becomes "200".
     * Any check against it must compare strings, not numbers.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("ContactNo")
    @Expose
    private Object contactNo;
    @SerializedName("count")
    @Expose
    private String count;
    /**
     * A fractional JSON number such as 1.5 under an Integer key makes Gson throw while parsing
     * rather than round it. A missing key leaves null.
     */
    @SerializedName("CountryId")
    @Expose
    private Integer countryId;
    @SerializedName("CountryName")
    @Expose
    private Object countryName;
    @SerializedName("CreatedDate")
    @Expose
    private Object createdDate;
    @SerializedName("CustomerId")
    @Expose
    private Integer customerId;
    /**
     * Key matching is case-sensitive: "Customername" binds here, but a reply spelling it
     * "CustomerName" would be ignored and leave this null.
     */
    @SerializedName("Customername")
    @Expose
    private Object customername;
    @SerializedName("DeliveryDate")
    @Expose
    private Object deliveryDate;
    @SerializedName("DeliveryTime")
    @Expose
    private Object deliveryTime;
    @SerializedName("EmailId")
    @Expose
    private Object emailId;
    @SerializedName("filecount")
    @Expose
    private String filecount;
    /**
     * Declared Object, so a JSON true arrives as Boolean while a quoted "true" arrives as String;
     * callers cannot cast it blindly to either.
     */
    @SerializedName("IsValid")
    @Expose
    private Object isValid;
    @SerializedName("landmark")
    @Expose
    private Object landmark;
    /**
     * Because the field is Object, a JSON number such as 3 lands here as the Double 3.0, not as an
     * Integer, so casting to Integer throws ClassCastException.
     */
    @SerializedName("Logincount")
    @Expose
    private Object logincount;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("Password")
    @Expose
    private Object password;
    @SerializedName("Pincode")
    @Expose
    private Object pincode;
    @SerializedName("Providerid")
    @Expose
    private Integer providerid;
    @SerializedName("ReferredMobile")
    @Expose
    private Object referredMobile;
    @SerializedName("ReferredName")
    @Expose
    private Object referredName;
    /**
     * If the reply holds a JSON object or array under "Result", this becomes a map or a list. Its
     * shape is only known by inspecting the runtime type.
     */
    @SerializedName("Result")
    @Expose
    private Object result;
    @SerializedName("StateId")
    @Expose
    private Integer stateId;
    @SerializedName("Statename")
    @Expose
    private Object statename;
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("UsergroupId")
    @Expose
    private Integer usergroupId;

    /**
     * Returns the boxed value. Auto-unboxing a null result into an int throws
     * NullPointerException, so check for null when the reply may omit UserId.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the stored reference itself. When Gson has put a map or list here, changes a caller
     * makes to it are seen by every other holder of this object.
     */
    public Object getAppId() {
        return appId;
    }

    public void setAppId(Object appId) {
        this.appId = appId;
    }

    public String getFilecount() {
        return filecount;
    }

    public void setFilecount(String filecount) {
        this.filecount = filecount;
    }

    public Integer getUsergroupId() {
        return usergroupId;
    }

    public void setUsergroupId(Integer usergroupId) {
        this.usergroupId = usergroupId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public Object getContactNo() {
        return contactNo;
    }

    public void setContactNo(Object contactNo) {
        this.contactNo = contactNo;
    }

    public Object getEmailId() {
        return emailId;
    }

    public void setEmailId(Object emailId) {
        this.emailId = emailId;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public Object getLogincount() {
        return logincount;
    }

    public void setLogincount(Object logincount) {
        this.logincount = logincount;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Object getCustomername() {
        return customername;
    }

    public void setCustomername(Object customername) {
        this.customername = customername;
    }

    public Object getAddress1() {
        return address1;
    }

    public void setAddress1(Object address1) {
        this.address1 = address1;
    }

    public Object getAddress2() {
        return address2;
    }

    public void setAddress2(Object address2) {
        this.address2 = address2;
    }

    public Object getAddress3() {
        return address3;
    }

    public void setAddress3(Object address3) {
        this.address3 = address3;
    }

    public Object getPincode() {
        return pincode;
    }

    public void setPincode(Object pincode) {
        this.pincode = pincode;
    }

    public Integer getStateId() {
        return stateId;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public Object getIsValid() {
        return isValid;
    }

    public void setIsValid(Object isValid) {
        this.isValid = isValid;
    }

    public Object getStatename() {
        return statename;
    }

    public void setStatename(Object statename) {
        this.statename = statename;
    }

    public Object getCountryName() {
        return countryName;
    }

    public void setCountryName(Object countryName) {
        this.countryName = countryName;
    }

    /**
     * Returns the text exactly as received. Nothing in this class interprets message or code
     * together, so any success test belongs to the caller.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public Integer getProviderid() {
        return providerid;
    }

    public void setProviderid(Integer providerid) {
        this.providerid = providerid;
    }

    /**
     * City, like the other address fields, is Object, so it may be a String, a Double or null
     * depending on what the reply sends.
     */
    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public Object getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Object deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Object getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Object deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Object getReferredName() {
        return referredName;
    }

    public void setReferredName(Object referredName) {
        this.referredName = referredName;
    }

    public Object getReferredMobile() {
        return referredMobile;
    }

    public void setReferredMobile(Object referredMobile) {
        this.referredMobile = referredMobile;
    }

    /**
     * Setters overwrite the field without validation; a later Gson serialisation of this object
     * writes back whatever value was set, including null, which Gson omits by default.
     */
    public Object getLandmark() {
        return landmark;
    }

    public void setLandmark(Object landmark) {
        this.landmark = landmark;
    }

}
