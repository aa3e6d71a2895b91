package com.tallatia.callme.model;

import java.util.Date;

/**
 * One phone number of a group, stored as JSON by Gson. index is the slot of the group that holds
 * it, ts the time it was seeded, added, edited or liked, and added marks an entry the user made.
 */
public class EmergencyCall {

    private String name;
    private String phone;
    private boolean liked;
    private int index;
    private Date ts;
    private boolean added;
    /**
     * Whether the contact list shows this entry's phone row; null counts as collapsed.
     */
    private Boolean expand;

    public EmergencyCall(String name, String phone, boolean liked, int index, Date ts, boolean added) {
        this.name = name;
        this.phone = phone;
        this.liked = liked;
        this.index = index;
        this.ts = ts;
        this.added = added;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean getLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getIndex() {
        return index;
    }

    public Date getTs() {
        return ts;
    }

    public void setTs(Date ts) {
        this.ts = ts;
    }

    public boolean getAdded() {
        return added;
    }

    public Boolean getExpand() {
        return expand;
    }

    public void setExpand(Boolean expand) {
        this.expand = expand;
    }
}
