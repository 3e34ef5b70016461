/*
 * Plain serializable holder for one user row's name, description, avatar address and the three
 * flags read by the user list adapter.
 */
package com.ef.im.station.bean;

import java.io.Serializable;

public class StationUserBean implements Serializable {
    public String name;
    public String describe;
    public String avatarUrl;
    public boolean isEditState;
    public boolean isChecked;
    public boolean isDefault;
}
