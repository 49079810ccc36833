/*
 * Holds a list of HuaweiCloudIdentityForm users as one serializable object.
 */
package com.hs.atic.highdefense.domain.model;

import com.hs.atic.highdefense.domain.model.form.HuaweiCloudIdentityForm;

import java.io.Serializable;
import java.util.List;

public class HighDefenseUsers implements Serializable {

    private static final long serialVersionUID = 7736599137788216848L;

    private List<HuaweiCloudIdentityForm> users;

    /**
     * @return the users
     */
    public List<HuaweiCloudIdentityForm> getUsers() {
        return users;
    }

    /**
     * @param users the users to set
     */
    public void setUsers(List<HuaweiCloudIdentityForm> users) {
        // Stores the given list as it is, without copying, so later changes to that list show
        // through getUsers.
        this.users = users;
    }

}
