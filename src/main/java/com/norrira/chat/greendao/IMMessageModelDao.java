/*
 * Persists IMMessageModel entities in the IMMESSAGE_MODEL SQLite table for greenDAO's AbstractDao,
 * converting between an entity and an eighteen-column row. bindValues writes an entity's fields
 * into an insert or update statement. readEntity rebuilds or refreshes an entity from a cursor.
 * readKey, getKey, hasKey and updateKeyAfterInsert manage the AUTOINCREMENT _id. Sender info and
 * the room user list travel as converter-produced TEXT, and CreatedTime as epoch milliseconds in
 * an INTEGER column. Column order is fixed by the Property ordinals, so createTable, both
 * bindValues bodies and both readEntity methods must change together.
 */
package com.norrira.chat.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrira.chat.data.bean.chat.IMMessageModel;
import com.norrira.chat.data.bean.chat.IMSenderInfo;
import com.norrira.chat.greendao.converter.SenderInfoConverter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "IMMESSAGE_MODEL". */
public class IMMessageModelDao extends AbstractDao<IMMessageModel, Long> {

  /**
   * Matches the literal in createTable and dropTable, which do not use this constant, so a rename
   * must touch all three.
   */
  public static final String TABLENAME = "IMMESSAGE_MODEL";

  /** Properties of entity IMMessageModel.<br/>
   * Can be used for QueryBuilder and for referencing column names.
   */
  public static class Properties {
    /**
     * Ordinal 0, flagged true as the primary key, maps to the AUTOINCREMENT _id. For every
     * property, ordinal n is cursor column offset + n and bind index n + 1.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Receiver = new Property(1, String.class, "receiver", false, "RECEIVER");
    public final static Property Additional = new Property(2, String.class, "additional", false, "ADDITIONAL");
    /**
     * A timestamp kept as the raw string the entity holds; it is separate from CreatedTime at
     * ordinal 14, and neither column is derived from the other here.
     */
    public final static Property CreatedAt = new Property(3, String.class, "created_at", false, "CREATED_AT");
    public final static Property ChannelId = new Property(4, String.class, "channelId", false, "CHANNEL_ID");
    /**
     * Its column is declared UNIQUE in createTable, so this is the one property that can make an
     * insert fail on a duplicate value.
     */
    public final static Property Message_id = new Property(5, String.class, "message_id", false, "MESSAGE_ID");
    public final static Property Sender = new Property(6, String.class, "sender", false, "SENDER");
    public final static Property Seq = new Property(7, String.class, "seq", false, "SEQ");
    public final static Property Text = new Property(8, String.class, "text", false, "TEXT");
    public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
    /**
     * A primitive int whose column is INTEGER NOT NULL, so it is bound without a null check and
     * read with a plain getInt.
     */
    public final static Property PrimaryId = new Property(10, int.class, "primaryId", false, "PRIMARY_ID");
    public final static Property File = new Property(11, String.class, "file", false, "FILE");
    public final static Property Filepath = new Property(12, String.class, "filepath", false, "FILEPATH");
    /**
     * Stored as TEXT through SenderInfoConverter, so the Property type is String even though the
     * entity field is IMSenderInfo.
     */
    public final static Property Sender_info = new Property(13, String.class, "sender_info", false, "SENDER_INFO");
    /**
     * Declared as Date but kept in an INTEGER column of milliseconds. For example, a Date with
     * getTime() 1500 is written as 1500 and read back as new Date(1500).
     */
    public final static Property CreatedTime = new Property(14, Date.class, "createdTime", false, "CREATED_TIME");
    public final static Property Updated_at = new Property(15, String.class, "updated_at", false, "UPDATED_AT");
    /**
     * Like PRIMARY_ID, a NOT NULL int column that is always bound and read without a null check.
     */
    public final static Property File_size = new Property(16, int.class, "file_size", false, "FILE_SIZE");
    /**
     * The entity's List<String> is stored as a single TEXT value by StringListConverter.
     */
    public final static Property Room_users = new Property(17, String.class, "room_users", false, "ROOM_USERS");
  }

  /**
   * Converts the nested sender object to and from TEXT. It only ever sees non-null values because
   * both directions check for null first.
   */
  private final SenderInfoConverter senderInfoConverter = new SenderInfoConverter();
  /**
   * Turns the room user list into one TEXT value and back; a NULL column becomes a null list
   * without calling the converter.
   */
  private final com.norrira.chat.greendao.converter.StringListConverter roomUsersConverter = new com.norrira.chat.greendao.converter.StringListConverter();

  public IMMessageModelDao(DaoConfig config, ChatDaoSession daoSession) {
    super(config, daoSession);
  }

  /** Creates the underlying database table. */
  public static void createTable(Database db, boolean ifNotExists) {
    // IF NOT EXISTS lets a repeat call on an existing table succeed as a no-op.
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    // MESSAGE_ID is UNIQUE: inserting a second row with an already stored non-null message_id
    // raises a constraint error. Several rows with NULL message_id are still allowed, because
    // SQLite treats NULLs as distinct in UNIQUE columns.
    db.execSQL("CREATE TABLE " + constraint + "\"IMMESSAGE_MODEL\" (" + //
        "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
        "\"RECEIVER\" TEXT," + // 1: receiver
        "\"ADDITIONAL\" TEXT," + // 2: additional
        "\"CREATED_AT\" TEXT," + // 3: created_at
        "\"CHANNEL_ID\" TEXT," + // 4: channelId
        "\"MESSAGE_ID\" TEXT UNIQUE ," + // 5: message_id
        "\"SENDER\" TEXT," + // 6: sender
        "\"SEQ\" TEXT," + // 7: seq
        "\"TEXT\" TEXT," + // 8: text
        "\"TYPE\" TEXT," + // 9: type
        "\"PRIMARY_ID\" INTEGER NOT NULL ," + // 10: primaryId
        "\"FILE\" TEXT," + // 11: file
        "\"FILEPATH\" TEXT," + // 12: filepath
        "\"SENDER_INFO\" TEXT," + // 13: sender_info
        "\"CREATED_TIME\" INTEGER," + // 14: CreatedTime
        "\"UPDATED_AT\" TEXT," + // 15: updated_at
        "\"FILE_SIZE\" INTEGER NOT NULL ," + // 16: file_size
        "\"ROOM_USERS\" TEXT);"); // 17: room_users
  }

  /** Drops the underlying database table. */
  public static void dropTable(Database db, boolean ifExists) {
    // IF EXISTS keeps the drop from failing when the table is absent.
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMMESSAGE_MODEL\"";
    db.execSQL(sql);
  }

  @Override
  protected final void bindValues(SQLiteStatement stmt, IMMessageModel entity) {
    // Clearing is needed because null fields are skipped, not bound. A reused statement would
    // otherwise carry the previous entity's value into that column.
    stmt.clearBindings();
 
    Long id = entity.getId();
    // Leaving _id NULL on insert lets SQLite pick the next AUTOINCREMENT value, which
    // updateKeyAfterInsert then copies back.
    if (id != null) {
      stmt.bindLong(1, id);
    }
 
    String receiver = entity.getReceiver();
    if (receiver != null) {
      stmt.bindString(2, receiver);
    }
 
    String additional = entity.getAdditional();
    if (additional != null) {
      stmt.bindString(3, additional);
    }
 
    String created_at = entity.getCreated_at();
    if (created_at != null) {
      stmt.bindString(4, created_at);
    }
 
    String channelId = entity.getChannelId();
    if (channelId != null) {
      stmt.bindString(5, channelId);
    }
 
    String message_id = entity.getMessage_id();
    // A null message_id is stored as NULL and so never collides with the UNIQUE constraint; a
    // repeated non-null one does.
    if (message_id != null) {
      stmt.bindString(6, message_id);
    }
 
    String sender = entity.getSender();
    if (sender != null) {
      stmt.bindString(7, sender);
    }
 
    String seq = entity.getSeq();
    if (seq != null) {
      stmt.bindString(8, seq);
    }
 
    String text = entity.getText();
    if (text != null) {
      stmt.bindString(9, text);
    }
 
    String type = entity.getType();
    if (type != null) {
      stmt.bindString(10, type);
    }
    // Always bound because the getter returns a primitive and the column is NOT NULL.
    stmt.bindLong(11, entity.getPrimaryId());
 
    String file = entity.getFile();
    if (file != null) {
      stmt.bindString(12, file);
    }
 
    String filepath = entity.getFilepath();
    if (filepath != null) {
      stmt.bindString(13, filepath);
    }
 
    IMSenderInfo sender_info = entity.getSender_info();
    if (sender_info != null) {
      // The sender object is serialised to TEXT only when present; a null sender leaves the column
      // NULL.
      stmt.bindString(14, senderInfoConverter.convertToDatabaseValue(sender_info));
    }
 
    Date CreatedTime = entity.getCreatedTime();
    if (CreatedTime != null) {
      // Stored as epoch milliseconds from getTime(), matching the new Date(long) in both
      // readEntity methods.
      stmt.bindLong(15, CreatedTime.getTime());
    }
 
    String updated_at = entity.getUpdated_at();
    if (updated_at != null) {
      stmt.bindString(16, updated_at);
    }
    // Always bound, like primaryId, since the column forbids NULL.
    stmt.bindLong(17, entity.getFile_size());
 
    List<String> room_users = entity.getRoom_users();
    if (room_users != null) {
      // The user list becomes one TEXT value; an empty list is still converted and bound, and only
      // null gives NULL.
      stmt.bindString(18, roomUsersConverter.convertToDatabaseValue(room_users));
    }
  }

  /**
   * Mirrors the SQLiteStatement overload for greenDAO's database-neutral statement type. Both
   * bodies must bind the same indexes with the same null rules, or the stored row would depend on
   * which path greenDAO uses.
   */
  @Override
  protected final void bindValues(DatabaseStatement stmt, IMMessageModel entity) {
    stmt.clearBindings();
 
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }
 
    String receiver = entity.getReceiver();
    if (receiver != null) {
      stmt.bindString(2, receiver);
    }
 
    String additional = entity.getAdditional();
    if (additional != null) {
      stmt.bindString(3, additional);
    }
 
    String created_at = entity.getCreated_at();
    if (created_at != null) {
      stmt.bindString(4, created_at);
    }
 
    String channelId = entity.getChannelId();
    if (channelId != null) {
      stmt.bindString(5, channelId);
    }
 
    String message_id = entity.getMessage_id();
    if (message_id != null) {
      stmt.bindString(6, message_id);
    }
 
    String sender = entity.getSender();
    if (sender != null) {
      stmt.bindString(7, sender);
    }
 
    String seq = entity.getSeq();
    if (seq != null) {
      stmt.bindString(8, seq);
    }
 
    String text = entity.getText();
    if (text != null) {
      stmt.bindString(9, text);
    }
 
    String type = entity.getType();
    if (type != null) {
      stmt.bindString(10, type);
    }
    stmt.bindLong(11, entity.getPrimaryId());
 
    String file = entity.getFile();
    if (file != null) {
      stmt.bindString(12, file);
    }
 
    String filepath = entity.getFilepath();
    if (filepath != null) {
      stmt.bindString(13, filepath);
    }
 
    IMSenderInfo sender_info = entity.getSender_info();
    if (sender_info != null) {
      stmt.bindString(14, senderInfoConverter.convertToDatabaseValue(sender_info));
    }
 
    Date CreatedTime = entity.getCreatedTime();
    if (CreatedTime != null) {
      stmt.bindLong(15, CreatedTime.getTime());
    }
 
    String updated_at = entity.getUpdated_at();
    if (updated_at != null) {
      stmt.bindString(16, updated_at);
    }
    stmt.bindLong(17, entity.getFile_size());
 
    List<String> room_users = entity.getRoom_users();
    if (room_users != null) {
      stmt.bindString(18, roomUsersConverter.convertToDatabaseValue(room_users));
    }
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    // Reads _id at the table's starting column; offset lets this table's columns sit anywhere in a
    // wider cursor, and is 0 for a plain query.
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }    

  @Override
  public IMMessageModel readEntity(Cursor cursor, int offset) {
    // Builds a new instance through the all-fields constructor, whose 18 parameters follow column
    // order. Nullable columns are guarded with isNull, while PRIMARY_ID and FILE_SIZE use getInt
    // directly because they are NOT NULL. CREATED_TIME is rebuilt into a Date only when present.
    IMMessageModel entity = new IMMessageModel( //
      cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
      cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // receiver
      cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // additional
      cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // created_at
      cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // channelId
      cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // message_id
      cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sender
      cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // seq
      cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // text
      cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // type
      cursor.getInt(offset + 10), // primaryId
      cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // file
      cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // filepath
      cursor.isNull(offset + 13) ? null : senderInfoConverter.convertToEntityProperty(cursor.getString(offset + 13)), // sender_info
      cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14)), // CreatedTime
      cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // updated_at
      cursor.getInt(offset + 16), // file_size
      cursor.isNull(offset + 17) ? null : roomUsersConverter.convertToEntityProperty(cursor.getString(offset + 17)) // room_users
    );
    return entity;
  }
     
  @Override
  public void readEntity(Cursor cursor, IMMessageModel entity, int offset) {
    // Refreshes an existing instance in place, one setter per column with the same null handling
    // as the constructor path, so the two methods must be kept aligned.
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    entity.setReceiver(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setAdditional(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    entity.setCreated_at(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    entity.setChannelId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    entity.setMessage_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    entity.setSender(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    entity.setSeq(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    entity.setText(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    entity.setPrimaryId(cursor.getInt(offset + 10));
    entity.setFile(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    entity.setFilepath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    entity.setSender_info(cursor.isNull(offset + 13) ? null : senderInfoConverter.convertToEntityProperty(cursor.getString(offset + 13)));
    // A NULL column leaves CreatedTime null instead of creating a Date at 0 milliseconds.
    entity.setCreatedTime(cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14)));
    entity.setUpdated_at(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    // No isNull check is needed here because FILE_SIZE is declared NOT NULL.
    entity.setFile_size(cursor.getInt(offset + 16));
    entity.setRoom_users(cursor.isNull(offset + 17) ? null : roomUsersConverter.convertToEntityProperty(cursor.getString(offset + 17)));
  }
    
  @Override
  protected final Long updateKeyAfterInsert(IMMessageModel entity, long rowId) {
    // Gives the entity the row id SQLite generated, so after insert it carries its key and hasKey
    // returns true.
    entity.setId(rowId);
    return rowId;
  }
    
  @Override
  public Long getKey(IMMessageModel entity) {
    // Returns null for a null entity instead of throwing.
    if(entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  @Override
  public boolean hasKey(IMMessageModel entity) {
    // Keyed purely by id: true exactly when getId() is non-null, whatever the other fields hold.
    return entity.getId() != null;
  }

  @Override
  protected final boolean isEntityUpdateable() {
    // True fits the in-place readEntity overload, which updates an existing instance through its
    // setters.
    return true;
  }
  
}
