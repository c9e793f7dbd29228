/*
 * Builds BmobACL permission sets for the admin, checker and developer roles and for specific
 * users, and adds users to server-side roles. Every ACL builder returns a new object except
 * getAdmin, which lazily creates one shared instance. Role membership runs in two steps: addRole
 * by name queries the role on an IO thread, then on the main thread passes the found or newly made
 * role to addRole(BmobRole, User), which adds the user and saves or updates it. The
 * addCurrentUser2Role methods enter this path only when a user is logged in.
 */
package com.privatra.bmob.data;

import cn.bmob.v3.BmobACL;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobRole;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.privatra.bmob.data.usermake.User;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AclUtil {

    /**
     * Role names used both in ACL grants and in the role lookup by name.
     */
    public static String ROLE_ADMIN = "admin";//管理员
    public static String ROLE_CHECKER = "checker";//检查员
    public static String ROLE_DEVELOPER = "developer";//开发者

    public static BmobACL aclAdmin;
    public static BmobACL aclAdminAndCurrentUser;

    /**
     * Creates the admin-only ACL on the first call and returns the same object afterwards, so any
     * change a caller makes to it shows up for later callers.
     */
    public static BmobACL getAdmin() {
        if (aclAdmin == null) {
            aclAdmin = new BmobACL();
            aclAdmin.setRoleReadAccess(ROLE_ADMIN, true);
            aclAdmin.setRoleWriteAccess(ROLE_ADMIN, true);
        }
        return aclAdmin;
    }

    /**
     * The admin role gets read and write; the given user can read but not write.
     */
    public static BmobACL getAclAdminAndOwerRead(User user) {
        BmobACL bmobACL = new BmobACL();
        bmobACL.setRoleWriteAccess(ROLE_ADMIN, true);
        bmobACL.setRoleReadAccess(ROLE_ADMIN, true);
        bmobACL.setReadAccess(user, true);
        bmobACL.setWriteAccess(user, false);
        return bmobACL;
    }

    public static BmobACL getAclAdminAndOwerWrite(User user) {
        BmobACL bmobACL = new BmobACL();
        bmobACL.setRoleReadAccess(ROLE_ADMIN, true);
        bmobACL.setRoleWriteAccess(ROLE_ADMIN, true);
        bmobACL.setWriteAccess(user, true);
        bmobACL.setReadAccess(user, true);
        return bmobACL;
    }


    /**
     * Same grants as the single-user version for every user in the list; an empty list yields an
     * ACL that grants only the admin role.
     */
    public static BmobACL getAclAdminAndOwerRead(List<User> users) {
        BmobACL bmobACL = new BmobACL();
        bmobACL.setRoleWriteAccess(ROLE_ADMIN, true);
        bmobACL.setRoleReadAccess(ROLE_ADMIN, true);
        for (User user : users) {
            bmobACL.setReadAccess(user, true);
            bmobACL.setWriteAccess(user, false);
        }
        return bmobACL;
    }

    public static BmobACL getAclAdminAndOwerWrite(List<User> users) {
        BmobACL bmobACL = new BmobACL();
        bmobACL.setRoleReadAccess(ROLE_ADMIN, true);
        bmobACL.setRoleWriteAccess(ROLE_ADMIN, true);
        for (User user : users) {
            bmobACL.setWriteAccess(user, true);
            bmobACL.setReadAccess(user, true);
        }

        return bmobACL;
    }




    /**
     * The developer role may read but not write, and public access is off; these are the same
     * grants getAclRead(ROLE_DEVELOPER) builds.
     */
    public static BmobACL getAclDeveloperRead() {
        BmobACL acl = new BmobACL();
        acl.setRoleReadAccess(ROLE_DEVELOPER, true);
        acl.setRoleWriteAccess(ROLE_DEVELOPER, false);
        acl.setPublicReadAccess(false);
        acl.setPublicWriteAccess(false);
        return acl;
    }

    public static BmobACL getAclDeveloperWrite() {
        BmobACL acl = new BmobACL();
        acl.setRoleReadAccess(ROLE_DEVELOPER, true);
        acl.setRoleWriteAccess(ROLE_DEVELOPER, true);
        acl.setPublicReadAccess(false);
        acl.setPublicWriteAccess(false);
        return acl;
    }

    public static BmobACL getAclCheckerRead() {
        return getAclRead(ROLE_CHECKER);
    }

    public static BmobACL getAclCheckerWrite() {
        return getAclWrite(ROLE_CHECKER);
    }

    /**
     * The role can read only and public access is off; the checker getters pass ROLE_CHECKER here.
     */
    private static BmobACL getAclRead(String role) {
        BmobACL acl = new BmobACL();
        acl.setRoleReadAccess(role, true);
        acl.setRoleWriteAccess(role, false);
        acl.setPublicReadAccess(false);
        acl.setPublicWriteAccess(false);
        return acl;
    }

    /**
     * The role can read and write, and public access is off.
     */
    private static BmobACL getAclWrite(String role) {
        BmobACL acl = new BmobACL();
        acl.setRoleReadAccess(role, true);
        acl.setRoleWriteAccess(role, true);
        acl.setPublicReadAccess(false);
        acl.setPublicWriteAccess(false);
        return acl;
    }

    /**
     * Returns silently when no user is logged in; otherwise it looks up the role by name before
     * adding the current user.
     */
    public static void addCurrentUser2Role(String rolename) {
        if (!User.isLogin()) {
            return;
        }
        addRole(rolename, User.getCurrentUser(User.class));
    }

    public static void addCurrentUser2Role(BmobRole role) {
        if (!User.isLogin()) {
            return;
        }
        addRole(role, User.getCurrentUser(User.class));
    }

    /**
     * Adds the user to the role's user relation and saves a new role or updates an existing one. Its result and any error are
     * ignored, so the caller gets no confirmation.
     */
    public static void addRole(BmobRole role, User user) {
        role.getUsers().add(user);
        // A null objectId means the role was never stored, so it is created with save; otherwise
        // the existing role is updated.
        if (role.getObjectId() == null) {
            role.save(new SaveListener<String>() {
                @Override
                public void done(String objectId, BmobException e) {

                }
            });
            return;
        }
        // The update runs on the IO scheduler and its callbacks come back on the Android main
        // thread.
        role.updateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BmobException>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BmobException e) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public static void addRole(String rolename, User user) {
        BmobQuery<BmobRole> query = new BmobQuery<>();
        query.addWhereEqualTo("name", rolename);
        query.findObjectsObservable(BmobRole.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BmobRole>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<BmobRole> bmobRoles) {

                        // A null or empty result makes a new role with the requested name: for
                        // example, when no role is named checker, new BmobRole(checker) is created
                        // and takes the save path. When several roles match, only the first gets
                        // the user.
                        BmobRole role = (bmobRoles == null || bmobRoles.size() < 1) ? new BmobRole(rolename) : bmobRoles.get(0);

                        addRole(role, user);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
