/*
 * Holds the signed-in account's profile, credentials, balances, preference flags and linked
 * PrestoMall data as one mutable object with plain getters and setters. Login state is derived
 * rather than stored: isLoggedIn checks only whether loginToken is null or empty, so setLoginToken
 * and clearUser are what move the object between logged in and logged out. clearPassword wipes
 * just the two password fields, while clearUser resets every field. copy builds a second User
 * field by field, and toString builds a log string that prints the passwords, SMS code and both
 * tokens as ***.
 */
package app.user;

import android.text.TextUtils;

import com.obbeza.presto.deals.bean.PrestoMallProfile;
import com.obbeza.presto.deals.bean.WalletBalanceInfo;
import com.obbeza.presto.deals.ui.completeprofile.CredentialStatus;

import java.util.Date;

/**
 * A freshly constructed User differs from one after clearUser. Here every String and object field
 * starts null, every int 0 and every boolean false. clearUser instead sets most Strings to "" and
 * the discoverable, notifiable and marketing flags to true. Code that compares against "" instead
 * of using TextUtils.isEmpty will treat the two states differently.
 */
public class User {

    private String        mobileNum;
    private String        mobileCountryCode;
    /**
     * Both password fields are set to "" by clearPassword and clearUser, copied as they are by
     * copy, and written as *** in toString.
     */
    private String        password;
    private String        confirmPwd;
    private String        realName;
    private String        consumerName;
    private String        nickName;
    private String        email;
    private String        birthday;
    private String        gender;
    /**
     * Typed as CharSequence rather than String, so it may hold a mutable sequence. copy hands the
     * same reference to the new User, so an edit to a mutable sequence would show in both objects.
     */
    private CharSequence  smsCode;
    /**
     * The only field isLoggedIn reads; null and "" both count as logged out.
     */
    private String        loginToken;
    private String        avatarPath;
    private String        coverPicPath;
    /**
     * Kept under the is-prefixed name but exposed through isVerified() and setVerified(); toString
     * prints it as verified=.
     */
    private boolean       isVerified;
    private String        address;
    private String        postalCode;
    /**
     * The three balances are plain ints whose setters store any value unchecked; clearUser sets
     * each to 0.
     */
    private int           cashbackBalance;
    private int           walletBalance;
    private int           onHoldBalance;
    private boolean       isDiscoverable;
    private boolean       isNotifiable;
    private boolean       allowMarketing;
    private String        consumerQRCode;
    private boolean       emailVerified;
    private boolean       prestoMallBound;
    /**
     * Both PrestoMall identifiers go back to null, not "", in clearUser; toString masks the access
     * token but prints the id.
     */
    private String        prestoMallId;
    private String        prestoMallAccessToken;
    /**
     * A mutable Date. copy passes the same instance to the new User, so calling setTime on one
     * object's date changes the other's.
     */
    private Date          prestoMallExpiredDate;
    private String        nricPassport;
    private boolean       cddSubmitted;
    private boolean       cddVerified;
    private boolean       completeProfile;
    /**
     * The three object-typed fields below are shared by reference in copy and set to null by
     * clearUser. toString prints the PrestoMall profile through String concatenation but leaves
     * out the wallet balance info and credential status.
     */
    private PrestoMallProfile prestoMallProfile;
    private WalletBalanceInfo walletBalanceInfo;
    private CredentialStatus credentialStatus;

    /**
     * Sets both to "" rather than null, so the two getters return empty strings afterwards. The
     * login token and every other field are left alone, so isLoggedIn gives the same answer as
     * before.
     */
    public void clearPassword()
    {
        this.password = "";
        this.confirmPwd = "";
    }

    /**
     * Returns the object to the logged-out state: loginToken becomes "", so isLoggedIn() is false
     * afterwards. Most strings become "", but the PrestoMall fields, walletBalanceInfo and
     * credentialStatus become null. The discoverable, notifiable and marketing flags go back to
     * true, not false.
     */
    public void clearUser()
    {
        loginToken = "";
        mobileNum = "";
        password = "";
        confirmPwd = "";
        realName = "";
        consumerName = "";
        nickName = "";
        email = "";
        birthday = "";
        gender = "";
        smsCode = "";
        avatarPath = "";
        coverPicPath = "";
        isVerified = false;
        address = "";
        postalCode = "";
        cashbackBalance = 0;
        walletBalance = 0;
        onHoldBalance = 0;
        consumerQRCode = "";
        isDiscoverable = true;
        isNotifiable = true;
        allowMarketing = true;
        emailVerified = false;
        prestoMallBound = false;
        prestoMallId = null;
        prestoMallAccessToken = null;
        prestoMallExpiredDate = null;
        prestoMallProfile = null;
        nricPassport = "";
        walletBalanceInfo = null;
        mobileCountryCode = "";
        cddSubmitted = false;
        cddVerified = false;
        completeProfile = false;
        credentialStatus = null;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string. A new User has a null token and
     * reports false; after setLoginToken("abc") it reports true; after clearUser the token is ""
     * and it reports false again. A token of one space has length 1 and counts as logged in.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getLoginToken());
    }

    /**
     * Uses the same null-or-empty test as isLoggedIn, so both a never-set number and the "" left
     * by clearUser count as empty.
     */
    public boolean isMobileNumEmpty() {
        return TextUtils.isEmpty(getMobileNum());
    }



    /**
     * Copies every field through the public setters, one call per field, and clearUser resets that
     * same set of fields. A new field therefore has to be added in both places to keep the copy
     * and the reset complete. Sharing Strings is harmless because they are immutable, but the
     * Date, the CharSequence code and the three bean objects end up as the same instances in both
     * Users.
     */
    public User copy()
    {
        User clonedUser = new User();
        clonedUser.setMobileNum(getMobileNum());
        clonedUser.setMobileCountryCode(getMobileCountryCode());
        clonedUser.setPassword(getPassword());
        clonedUser.setConfirmPwd(getConfirmPwd());
        clonedUser.setRealName(getRealName());
        clonedUser.setNickName(getNickName());
        clonedUser.setEmail(getEmail());
        clonedUser.setBirthday(getBirthday());
        clonedUser.setGender(getGender());
        clonedUser.setSmsCode(getSmsCode());
        clonedUser.setLoginToken(getLoginToken());
        clonedUser.setAvatarPath(getAvatarPath());
        clonedUser.setCoverPicPath(getCoverPicPath());
        clonedUser.setVerified(isVerified());
        clonedUser.setAddress(getAddress());
        clonedUser.setPostalCode(getPostalCode());
        clonedUser.setCashbackBalance(getCashbackBalance());
        clonedUser.setOnHoldBalance(getOnHoldBalance());
        clonedUser.setWalletBalance(getWalletBalance());
        clonedUser.setDiscoverable(isDiscoverable());
        clonedUser.setNotifiable(isNotifiable());
        clonedUser.setAllowMarketing(isAllowMarketing());
        clonedUser.setEmailVerified(isEmailVerified());
        clonedUser.setConsumerQRCode(getConsumerQRCode());
        clonedUser.setPrestoMallBound(isPrestoMallBound());
        clonedUser.setPrestoMallId(getPrestoMallId());
        clonedUser.setPrestoMallAccessToken(getPrestoMallAccessToken());
        // getPrestoMallExpiredDate returns a Date, so this call binds to the Date overload of the
        // setter and copies a null date as null instead of unboxing it.
        clonedUser.setPrestoMallExpiredDate(getPrestoMallExpiredDate());
        clonedUser.setPrestoMallProfile(getPrestoMallProfile());
        clonedUser.setCompleteProfile(isCompleteProfile());
        clonedUser.setConsumerName(getConsumerName());
        clonedUser.setCddVerified(isCddVerified());
        clonedUser.setCddSubmitted(isCddSubmitted());
        clonedUser.setNricPassport(getNricPassport());
        clonedUser.setWalletBalanceInfo(getWalletBalanceInfo());
        clonedUser.setCredentialStatus(getCredentialStatus());
        return clonedUser;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public int getCashbackBalance() {
        return cashbackBalance;
    }

    public void setCashbackBalance(int cashbackBalance) {
        this.cashbackBalance = cashbackBalance;
    }

    public int getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(int walletBalance) {
        this.walletBalance = walletBalance;
    }

    public int getOnHoldBalance() {
        return onHoldBalance;
    }

    public void setOnHoldBalance(int onHoldBalance) {
        this.onHoldBalance = onHoldBalance;
    }

    public boolean isDiscoverable() {
        return isDiscoverable;
    }

    public void setDiscoverable(boolean discoverable) {
        isDiscoverable = discoverable;
    }

    public boolean isNotifiable() {
        return isNotifiable;
    }

    public void setNotifiable(boolean notifiable) {
        isNotifiable = notifiable;
    }

    public boolean isAllowMarketing() {
        return allowMarketing;
    }

    public void setAllowMarketing(boolean allowMarketing) {
        this.allowMarketing = allowMarketing;
    }

    public CharSequence getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(CharSequence smsCode) {
        this.smsCode = smsCode;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    /**
     * Stored unchecked; null or "" makes isMobileNumEmpty return true.
     */
    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this. password = password;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLoginToken() {
        return loginToken;
    }

    /**
     * Setting null or "" here puts the object in the logged-out state as isLoggedIn sees it,
     * without clearing any other field.
     */
    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getCoverPicPath() {
        return coverPicPath;
    }

    public void setCoverPicPath(String coverPicPath) {
        this.coverPicPath = coverPicPath;
    }

    public String getConsumerQRCode() {
        return consumerQRCode;
    }

    public void setConsumerQRCode(String consumerQRCode) {
        this.consumerQRCode = consumerQRCode;
    }


    public boolean isPrestoMallBound() {
        return prestoMallBound;
    }

    public void setPrestoMallBound(boolean prestoMallBound) {
        this.prestoMallBound = prestoMallBound;
    }

    public String getPrestoMallId() {
        return prestoMallId;
    }

    public void setPrestoMallId(String prestoMallId) {
        this.prestoMallId = prestoMallId;
    }

    public String getPrestoMallAccessToken() {
        return prestoMallAccessToken;
    }

    public void setPrestoMallAccessToken(String prestoMallAccessToken) {
        this.prestoMallAccessToken = prestoMallAccessToken;
    }

    public Date getPrestoMallExpiredDate() {
        return prestoMallExpiredDate;
    }

    public void setPrestoMallExpiredDate(Date prestoMallExpiredDate) {
        this.prestoMallExpiredDate = prestoMallExpiredDate;
    }

    /**
     * Builds a new Date from milliseconds since the epoch, so this overload never stores null; an
     * argument of 0 gives the epoch itself.
     */
    public void setPrestoMallExpiredDate(long prestoMallExpiredDate) {
        this.prestoMallExpiredDate = new Date(prestoMallExpiredDate);
    }

    public String getNricPassport() {
        return nricPassport;
    }

    public void setNricPassport(String nricPassport) {
        this.nricPassport = nricPassport;
    }

    public boolean isCddSubmitted() {
        return cddSubmitted;
    }

    public void setCddSubmitted(boolean cddSubmitted) {
        this.cddSubmitted = cddSubmitted;
    }

    public boolean isCddVerified() {
        return cddVerified;
    }

    public void setCddVerified(boolean cddVerified) {
        this.cddVerified = cddVerified;
    }

    public boolean isCompleteProfile() {
        return completeProfile;
    }

    public void setCompleteProfile(boolean completeProfile) {
        this.completeProfile = completeProfile;
    }

    public PrestoMallProfile getPrestoMallProfile() {
        return prestoMallProfile;
    }

    public void setPrestoMallProfile(PrestoMallProfile prestoMallProfile) {
        this.prestoMallProfile = prestoMallProfile;
    }

    public WalletBalanceInfo getWalletBalanceInfo() {
        return walletBalanceInfo;
    }

    public void setWalletBalanceInfo(WalletBalanceInfo walletBalanceInfo) {
        this.walletBalanceInfo = walletBalanceInfo;
    }

    public CredentialStatus getCredentialStatus() {
        return credentialStatus;
    }

    public void setCredentialStatus(CredentialStatus credentialStatus) {
        this.credentialStatus = credentialStatus;
    }

    /**
     * Masked values are written as the literal *** whatever they hold, null included. Some labels
     * differ from the field names: mobileNum appears as mobile, isVerified as verified and
     * nricPassport as icNumber. mobileCountryCode, the two CDD flags, completeProfile,
     * walletBalanceInfo and credentialStatus are not in the string.
     */
    @Override
    public String toString() {
        return "User{" +
                "mobile='" + mobileNum + '\'' +
                ", password='***'" +
                ", confirmPwd='***'" +
                ", realName='" + realName + '\'' +
                ", consumerName='" + consumerName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", email='" + email + '\'' +
                ", birthday='" + birthday + '\'' +
                ", gender='" + gender + '\'' +
                ", smsCode='***'" +
                ", loginToken='***'" +
                ", avatarPath='" + avatarPath + '\'' +
                ", coverPicPath='" + coverPicPath + '\'' +
                ", verified=" + isVerified +
                ", address='" + address + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", cashbackBalance=" + cashbackBalance +
                ", walletBalance=" + walletBalance +
                ", onHoldBalance=" + onHoldBalance +
                ", discoverable=" + isDiscoverable +
                ", notifiable=" + isNotifiable +
                ", allowMarketing=" + allowMarketing +
                ", consumerQRCode=" + consumerQRCode +
                ", emailVerified=" + emailVerified +
                ", prestoMallBound=" + prestoMallBound +
                ", prestoMallId=" + prestoMallId +
                ", prestoMallAccessToken=***" +
                ", prestoMallExpiredDate=" + prestoMallExpiredDate +
                ", prestoMallProfile=" + prestoMallProfile +
                ", icNumber=" + nricPassport +
                '}';
    }
}
