/*
 * Mutable user with a name, an id and a phone; the no-argument constructor leaves all three null.
 */
package com.velvorio.module_zz.model;

public class User {
    private String name;
    private String id;
    private String phone;

    public User() {
    }

    /**
     * Takes the id first and then the name, and leaves phone null; swapping the two arguments
     * stores them reversed without any error.
     */
    public User(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
