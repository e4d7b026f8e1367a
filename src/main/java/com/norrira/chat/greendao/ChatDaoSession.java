/*
 * Builds one DAO per entity type for a session, each with its own copy of the master's shared
 * config, so identity-scope caches stay per session. The getters return the same two DAO instances
 * for the session's whole lifetime.
 */
package com.norrira.chat.greendao;

import com.norrira.chat.data.bean.chat.IMMessageList;
import com.norrira.chat.data.bean.chat.IMMessageModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChatDaoSession extends AbstractDaoSession {

    private final DaoConfig listDaoConfig;
    private final DaoConfig modelDaoConfig;

    private final IMMessageListDao messageListDao;
    private final IMMessageModelDao messageModelDao;

    public ChatDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning stops the identity scope set up here from reaching the config held in the
        // master's map, which every other session also clones.
        listDaoConfig = daoConfigMap.get(IMMessageListDao.class).clone();
        listDaoConfig.initIdentityScope(type);

        modelDaoConfig = daoConfigMap.get(IMMessageModelDao.class).clone();
        modelDaoConfig.initIdentityScope(type);

        messageListDao = new IMMessageListDao(listDaoConfig, this);
        messageModelDao = new IMMessageModelDao(modelDaoConfig, this);

        // Registering by entity class lets the session's generic insert, load and delete methods
        // find the right DAO.
        registerDao(IMMessageList.class, messageListDao);
        registerDao(IMMessageModel.class, messageModelDao);
    }

    public IMMessageListDao getMessageListDao() {
        return messageListDao;
    }

    public IMMessageModelDao getMessageModelDao() {
        return messageModelDao;
    }

}
