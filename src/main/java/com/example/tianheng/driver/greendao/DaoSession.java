/*
 * Built by DaoMaster.newSession, it gives each session its own copy of the DAO config and identity
 * scope. Entities cached by one session are therefore not shared with another.
 */
package com.example.tianheng.driver.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.example.tianheng.driver.model.UserInfoBean;

/**
 * The session's DAOs, in the form greenDAO's generator gives.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userInfoBeanDaoConfig;

    private final UserInfoBeanDao userInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope, so the scope lives in this session's copy
        // and not in DaoMaster's shared map.
        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);

        // Links the entity class to its DAO, so the session's generic calls such as insert and
        // load can find it.
        registerDao(UserInfoBean.class, userInfoBeanDao);
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

}
