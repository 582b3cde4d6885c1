package de.solnovik.easystart.webservice.user;

import com.google.gson.annotations.Expose;

/**
 * Body of the password reset request.
 */
public class User {

    @Expose
    private final String email;

    public User(String email) {
        this.email = email;
    }
}
