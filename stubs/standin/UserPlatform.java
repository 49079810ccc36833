package standin;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.cbb.user.service.IUserService;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.sdk.common.service.ICheckUserSecurity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the outside user platform (its user manager, user service and the check of a user's
 * rights on devices) that the web application's services look up as "userMgr", "userService" and
 * "checkUserSecurityService"; the project ships none. It knows the one account of the sign-in
 * stand-in ({@link SignInFilter}), an administrator with the user id 1, and keeps the devices
 * (managed objects) granted to a user in memory. A user that is not an administrator may act only on
 * the devices granted to it; otherwise the check fails with the platform's error 630114.
 */
public class UserPlatform implements IUserMgr, IUserService, ICheckUserSecurity {

    /** the platform's error of an operation on a device the user has no right to */
    private static final long NO_RIGHT = 630114L;

    private String userName = "admin";

    private final Map<Long, Set<Long>> grants = new ConcurrentHashMap<Long, Set<Long>>();

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public UserInfo getUserInfoByName(String name) {
        if (!userName.equals(name)) {
            return null;
        }
        UserInfo info = new UserInfo();
        info.setId(1L);
        info.setUserName(userName);
        info.setIsAdmin(true);
        return info;
    }

    @Override
    public UserInfo getUserInfoByName(String name, boolean option) {
        return getUserInfoByName(name);
    }

    @Override
    public User getUserInfo(long userId) {
        if (1L != userId) {
            return null;
        }
        User user = new User();
        user.setUserID(1L);
        user.setUserName(userName);
        user.setIsAdmin("true");
        return user;
    }

    @Override
    public List<User> getAllUser() {
        return Collections.singletonList(getUserInfo(1L));
    }

    @Override
    public boolean checkUserIsAdmin(long userId) {
        return 1L == userId;
    }

    @Override
    public boolean checkUserIsViewAllOperLog(long userId) {
        return checkUserIsAdmin(userId);
    }

    @Override
    public List<Long> getUserGrandObjects(long userId) {
        return new ArrayList<Long>(grants.getOrDefault(userId, Collections.<Long>emptySet()));
    }

    @Override
    public void grandObjectToUser(long userId, Set<Long> moIds) {
        grants.computeIfAbsent(userId, id -> Collections.synchronizedSet(new HashSet<Long>())).addAll(moIds);
    }

    @Override
    public void checkUserSecurity(long userId, boolean isAdmin, List<Long> moIdList) {
        if (isAdmin || null == moIdList) {
            return;
        }
        if (!grants.getOrDefault(userId, Collections.<Long>emptySet()).containsAll(moIdList)) {
            throw new LegoCheckedException(NO_RIGHT);
        }
    }
}
