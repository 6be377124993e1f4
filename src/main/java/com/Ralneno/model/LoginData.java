/*
 * Gson fills the private fields by reflection from the SerializedName keys, and the getters only
 * read them back. After parsing, the object changes only through setProfilePic. Every field is an
 * object type, so a key missing from the reply leaves it null rather than zero or empty.
 */
package com.Ralneno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user, as the login reply gives it and as it is stored in the preferences as JSON.
 * A Java class, because Kotlin callers use both the property form and the getter form.
 */
public class LoginData {
    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Integer, not int. Kotlin sees it as a platform type, so assigning a null id to a non-null
     * Int throws at that point.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("profilePic")
    @Expose
    private String profilePic;

    @SerializedName("certificateName")
    @Expose
    private String certificateName;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("pincode")
    @Expose
    private String pincode;

    /**
     * age is text as received; callers that need a number must parse it and handle text that is
     * not numeric.
     */
    @SerializedName("age")
    @Expose
    private String age;

    @SerializedName("profession")
    @Expose
    private String profession;

    @SerializedName("aboutMe")
    @Expose
    private String aboutMe;

    @SerializedName("userRole")
    @Expose
    private String userRole;

    public String getToken() {
        return token;
    }

    public Integer getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getAge() {
        return age;
    }

    public String getProfession() {
        return profession;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public String getUserRole() {
        return userRole;
    }

    /**
     * The only setter, so a new picture can be set on the stored user without building a new
     * object.
     */
    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }
}
