/*
 * Maps IMMessageList entities to rows of the IMMESSAGE_LIST SQLite table for greenDAO's
 * AbstractDao. bindValues writes an entity, turning the member list and the three nested models
 * into TEXT with the four converters. readEntity turns a cursor row back into an entity, running
 * the same converters in reverse. The Property ordinals, the CREATE TABLE column order, the
 * 1-based bind indexes and the cursor offsets all describe one column layout. Any column that is
 * added or moved has to change in all four places together.
 */
package com.norrira.chat.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrira.chat.data.bean.chat.IMChannelMemberModel;
import com.norrira.chat.data.bean.chat.IMChannelModel;
import com.norrira.chat.data.bean.chat.IMMessageList;
import com.norrira.chat.data.bean.chat.IMMessageModel;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.greendao.converter.UserMajorConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "IMMESSAGE_LIST". */
public class IMMessageListDao extends AbstractDao<IMMessageList, Long> {

  /**
   * Equals the literal quoted inside createTable and dropTable, but neither is built from this
   * constant, so renaming the table means editing all three.
   */
  public static final String TABLENAME = "IMMESSAGE_LIST";

  /** Properties of entity IMMessageList.<br/>
   * Can be used for QueryBuilder and for referencing column names.
   */
  public static class Properties {
    /**
     * Ordinal 0 is the key: the fourth argument true marks the primary key, whose column is the
     * AUTOINCREMENT _id. Each ordinal n is read from cursor column offset + n and bound at index n
     * + 1. For example, UnReadCount at ordinal 7 is read from offset + 7 and bound at index 8.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property ChannelId = new Property(1, String.class, "channelId", false, "CHANNEL_ID");
    public final static Property ChannelMembers = new Property(2, String.class, "channelMembers", false, "CHANNEL_MEMBERS");
    /**
     * Declared as String because the column holds the converter's TEXT output, not the model
     * object itself.
     */
    public final static Property IMChannelModel = new Property(3, String.class, "IMChannelModel", false, "IMCHANNEL_MODEL");
    public final static Property IMMessageModel = new Property(4, String.class, "IMMessageModel", false, "IMMESSAGE_MODEL");
    public final static Property UserMajor = new Property(5, String.class, "userMajor", false, "USER_MAJOR");
    public final static Property LastViewTime = new Property(6, String.class, "lastViewTime", false, "LAST_VIEW_TIME");
    /**
     * The only primitive property; its column is INTEGER NOT NULL, so it is always bound and
     * always read without a null check.
     */
    public final static Property UnReadCount = new Property(7, int.class, "unReadCount", false, "UN_READ_COUNT");
    public final static Property Name = new Property(8, String.class, "name", false, "NAME");
  }

  /**
   * One converter per structured field, owned by this DAO instance. Each is called only with
   * non-null input: bindValues skips null fields, and readEntity checks isNull before converting.
   */
  private final com.norrira.chat.greendao.converter.ChannelMembersConverter channelMembersConverter = new com.norrira.chat.greendao.converter.ChannelMembersConverter();
  private final com.norrira.chat.greendao.converter.ChannelConverter channelModelConverter = new com.norrira.chat.greendao.converter.ChannelConverter();
  private final com.norrira.chat.greendao.converter.MessageConverter messageModelConverter = new com.norrira.chat.greendao.converter.MessageConverter();
  private final UserMajorConverter userMajorConverter = new UserMajorConverter();

  public IMMessageListDao(DaoConfig config, ChatDaoSession daoSession) {
    super(config, daoSession);
  }

  /** Creates the underlying database table. */
  public static void createTable(Database db, boolean ifNotExists) {
    // IF NOT EXISTS turns a repeat call on a database that already has the table into a no-op
    // instead of an SQL error.
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    db.execSQL("CREATE TABLE " + constraint + "\"IMMESSAGE_LIST\" (" + //
        "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
        "\"CHANNEL_ID\" TEXT," + // 1: channelId
        "\"CHANNEL_MEMBERS\" TEXT," + // 2: channelMembers
        "\"IMCHANNEL_MODEL\" TEXT," + // 3: IMChannelModel
        "\"IMMESSAGE_MODEL\" TEXT," + // 4: IMMessageModel
        "\"USER_MAJOR\" TEXT," + // 5: userMajor
        "\"LAST_VIEW_TIME\" TEXT," + // 6: lastViewTime
        "\"UN_READ_COUNT\" INTEGER NOT NULL ," + // 7: unReadCount
        "\"NAME\" TEXT);"); // 8: name
  }

  /** Drops the underlying database table. */
  public static void dropTable(Database db, boolean ifExists) {
    // IF EXISTS makes dropping an absent table a no-op rather than an error.
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMMESSAGE_LIST\"";
    db.execSQL(sql);
  }

  @Override
  protected final void bindValues(SQLiteStatement stmt, IMMessageList entity) {
    // Clearing first matters because a null field is simply left unbound. Without the clear, a
    // reused statement would keep the previous entity's value in that slot instead of writing
    // NULL.
    stmt.clearBindings();
 
    Long id = entity.getId();
    // A null id leaves parameter 1 as NULL, which makes SQLite assign the next AUTOINCREMENT row
    // id on insert.
    if (id != null) {
      stmt.bindLong(1, id);
    }
 
    String channelId = entity.getChannelId();
    if (channelId != null) {
      stmt.bindString(2, channelId);
    }
 
    List<IMChannelMemberModel> channelMembers = entity.getChannelMembers();
    if (channelMembers != null) {
      // The whole member list is flattened into one TEXT value. Only a null list is stored as
      // NULL; an empty list still goes through the converter.
      stmt.bindString(3, channelMembersConverter.convertToDatabaseValue(channelMembers));
    }
 
    IMChannelModel IMChannelModel = entity.getIMChannelModel();
    if (IMChannelModel != null) {
      stmt.bindString(4, channelModelConverter.convertToDatabaseValue(IMChannelModel));
    }
 
    IMMessageModel IMMessageModel = entity.getIMMessageModel();
    if (IMMessageModel != null) {
      stmt.bindString(5, messageModelConverter.convertToDatabaseValue(IMMessageModel));
    }
 
    IMUserMajor userMajor = entity.getUserMajor();
    if (userMajor != null) {
      stmt.bindString(6, userMajorConverter.convertToDatabaseValue(userMajor));
    }
 
    String lastViewTime = entity.getLastViewTime();
    if (lastViewTime != null) {
      stmt.bindString(7, lastViewTime);
    }
    // Bound unconditionally because the getter returns an int and the column is NOT NULL.
    stmt.bindLong(8, entity.getUnReadCount());
 
    String name = entity.getName();
    if (name != null) {
      stmt.bindString(9, name);
    }
  }

  /**
   * Same binding as the SQLiteStatement overload, but for greenDAO's database-neutral statement
   * type. The two bodies must stay identical, or the stored row would depend on which path
   * greenDAO takes.
   */
  @Override
  protected final void bindValues(DatabaseStatement stmt, IMMessageList entity) {
    stmt.clearBindings();
 
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }
 
    String channelId = entity.getChannelId();
    if (channelId != null) {
      stmt.bindString(2, channelId);
    }
 
    List<IMChannelMemberModel> channelMembers = entity.getChannelMembers();
    if (channelMembers != null) {
      stmt.bindString(3, channelMembersConverter.convertToDatabaseValue(channelMembers));
    }
 
    IMChannelModel IMChannelModel = entity.getIMChannelModel();
    if (IMChannelModel != null) {
      stmt.bindString(4, channelModelConverter.convertToDatabaseValue(IMChannelModel));
    }
 
    IMMessageModel IMMessageModel = entity.getIMMessageModel();
    if (IMMessageModel != null) {
      stmt.bindString(5, messageModelConverter.convertToDatabaseValue(IMMessageModel));
    }
 
    IMUserMajor userMajor = entity.getUserMajor();
    if (userMajor != null) {
      stmt.bindString(6, userMajorConverter.convertToDatabaseValue(userMajor));
    }
 
    String lastViewTime = entity.getLastViewTime();
    if (lastViewTime != null) {
      stmt.bindString(7, lastViewTime);
    }
    stmt.bindLong(8, entity.getUnReadCount());
 
    String name = entity.getName();
    if (name != null) {
      stmt.bindString(9, name);
    }
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    // Yields null for a row whose _id is NULL. offset is where this table's columns begin in the
    // cursor, which is 0 for a plain query on this table.
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }    

  @Override
  public IMMessageList readEntity(Cursor cursor, int offset) {
    // Builds a new instance through the all-fields constructor, whose parameter order must match
    // the column order. NULL columns become null fields without calling a converter; only
    // UN_READ_COUNT is read as a plain int.
    IMMessageList entity = new IMMessageList( //
      cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
      cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // channelId
      cursor.isNull(offset + 2) ? null : channelMembersConverter.convertToEntityProperty(cursor.getString(offset + 2)), // channelMembers
      cursor.isNull(offset + 3) ? null : channelModelConverter.convertToEntityProperty(cursor.getString(offset + 3)), // IMChannelModel
      cursor.isNull(offset + 4) ? null : messageModelConverter.convertToEntityProperty(cursor.getString(offset + 4)), // IMMessageModel
      cursor.isNull(offset + 5) ? null : userMajorConverter.convertToEntityProperty(cursor.getString(offset + 5)), // userMajor
      cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastViewTime
      cursor.getInt(offset + 7), // unReadCount
      cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // name
    );
    return entity;
  }
     
  @Override
  public void readEntity(Cursor cursor, IMMessageList entity, int offset) {
    // Overwrites every field of an existing instance with the same per-column rules as the
    // constructor path, so each setter here pairs with one constructor argument above.
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    entity.setChannelId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setChannelMembers(cursor.isNull(offset + 2) ? null : channelMembersConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    entity.setIMChannelModel(cursor.isNull(offset + 3) ? null : channelModelConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    entity.setIMMessageModel(cursor.isNull(offset + 4) ? null : messageModelConverter.convertToEntityProperty(cursor.getString(offset + 4)));
    entity.setUserMajor(cursor.isNull(offset + 5) ? null : userMajorConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    entity.setLastViewTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    // getInt needs no isNull guard because the schema forbids NULL in this column.
    entity.setUnReadCount(cursor.getInt(offset + 7));
    entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
  }
    
  @Override
  protected final Long updateKeyAfterInsert(IMMessageList entity, long rowId) {
    // Stores the row id SQLite assigned back into the entity. After an insert with a null id, the
    // entity carries its key and hasKey becomes true.
    entity.setId(rowId);
    return rowId;
  }
    
  @Override
  public Long getKey(IMMessageList entity) {
    // A null entity gives a null key rather than an exception.
    if(entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  @Override
  public boolean hasKey(IMMessageList entity) {
    // True exactly when the id is set; the key is the only thing checked.
    return entity.getId() != null;
  }

  @Override
  protected final boolean isEntityUpdateable() {
    // True matches the in-place readEntity overload, which rewrites an existing instance through
    // its setters.
    return true;
  }
  
}
