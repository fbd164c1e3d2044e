/*
 * Maps UserInfoBean objects to rows of one SQLite table and back. The Properties ordinals, the
 * CREATE TABLE column order, the bind indexes in bindValues and the cursor offsets in readEntity
 * all follow one order, 0 to 18. Changing a column therefore means changing all four together and
 * raising DaoMaster.SCHEMA_VERSION. The row key is idcardseqno, stored as the table's _id column.
 * greenDAO's AbstractDao calls bindValues for inserts and updates, readKey and readEntity for
 * queries, and updateKeyAfterInsert after an insert.
 */
package com.example.tianheng.driver.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.example.tianheng.driver.model.UserInfoBean;

/**
 * DAO for table "USER_INFO_BEAN", written in the form greenDAO's generator gives.
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * Matches the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. This
         * is the only key property, and it maps to _id.
         */
        public final static Property Idcardseqno = new Property(0, long.class, "idcardseqno", true, "_id");
        public final static Property Useraccount = new Property(1, String.class, "useraccount", false, "USERACCOUNT");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property Faceurl = new Property(3, String.class, "faceurl", false, "FACEURL");
        /**
         * A primitive int, so its column is NOT NULL and a stored row always has a state value.
         */
        public final static Property State = new Property(4, int.class, "state", false, "STATE");
        public final static Property Nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
        public final static Property Imageurl = new Property(6, String.class, "imageurl", false, "IMAGEURL");
        public final static Property Idcardfronturl = new Property(7, String.class, "idcardfronturl", false, "IDCARDFRONTURL");
        public final static Property Idcardbackurl = new Property(8, String.class, "idcardbackurl", false, "IDCARDBACKURL");
        public final static Property Consignorname = new Property(9, String.class, "consignorname", false, "CONSIGNORNAME");
        public final static Property Id = new Property(10, String.class, "id", false, "ID");
        public final static Property Sex = new Property(11, String.class, "sex", false, "SEX");
        public final static Property Nation = new Property(12, String.class, "nation", false, "NATION");
        public final static Property Birthday = new Property(13, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Address = new Property(14, String.class, "address", false, "ADDRESS");
        public final static Property Authority = new Property(15, String.class, "authority", false, "AUTHORITY");
        public final static Property Timelimit = new Property(16, String.class, "timelimit", false, "TIMELIMIT");
        /**
         * Ordinals 17 and 18 are the last ones. A new property takes ordinal 19, a bind index of
         * 20 and a cursor offset of 19.
         */
        public final static Property ImUserName = new Property(17, String.class, "imUserName", false, "IM_USER_NAME");
        public final static Property ImUserPassword = new Property(18, String.class, "imUserPassword", false, "IM_USER_PASSWORD");
    }


    /**
     * Builds the DAO without a session. DaoSession uses the other constructor.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so calling this on a database that already has the table
        // does not fail. DaoMaster's onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so the key and the rowid
        // are the same number.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," + // 0: idcardseqno
                "\"USERACCOUNT\" TEXT," + // 1: useraccount
                "\"PASSWORD\" TEXT," + // 2: password
                "\"FACEURL\" TEXT," + // 3: faceurl
                "\"STATE\" INTEGER NOT NULL," + // 4: state
                "\"NICKNAME\" TEXT," + // 5: nickname
                "\"IMAGEURL\" TEXT," + // 6: imageurl
                "\"IDCARDFRONTURL\" TEXT," + // 7: idcardfronturl
                "\"IDCARDBACKURL\" TEXT," + // 8: idcardbackurl
                "\"CONSIGNORNAME\" TEXT," + // 9: consignorname
                "\"ID\" TEXT," + // 10: id
                "\"SEX\" TEXT," + // 11: sex
                "\"NATION\" TEXT," + // 12: nation
                "\"BIRTHDAY\" TEXT," + // 13: birthday
                "\"ADDRESS\" TEXT," + // 14: address
                "\"AUTHORITY\" TEXT," + // 15: authority
                "\"TIMELIMIT\" TEXT," + // 16: timelimit
                "\"IM_USER_NAME\" TEXT," + // 17: imUserName
                "\"IM_USER_PASSWORD\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a missing table doesn't fail; DaoOpenHelper passes
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // The statement is reused, so it is cleared first. A null string below is simply not
        // bound, and without the clear it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        // The key is always bound, even when it is 0, so SQLite stores the given value instead of
        // choosing one. A second insert with the same idcardseqno fails the primary key constraint
        // unless the insert replaces the row.
        stmt.bindLong(1, entity.getIdcardseqno());

        String useraccount = entity.getUseraccount();
        // Bind indexes are 1-based, one above the property ordinal. For example, useraccount is
        // ordinal 1, is bound at 2, and is read back from offset + 1.
        if (useraccount != null) {
            stmt.bindString(2, useraccount);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }

        String faceurl = entity.getFaceurl();
        if (faceurl != null) {
            stmt.bindString(4, faceurl);
        }
        // state is a primitive int, so it is bound every time with no null check, matching its NOT
        // NULL column.
        stmt.bindLong(5, entity.getState());

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }

        String imageurl = entity.getImageurl();
        if (imageurl != null) {
            stmt.bindString(7, imageurl);
        }

        String idcardfronturl = entity.getIdcardfronturl();
        if (idcardfronturl != null) {
            stmt.bindString(8, idcardfronturl);
        }

        String idcardbackurl = entity.getIdcardbackurl();
        if (idcardbackurl != null) {
            stmt.bindString(9, idcardbackurl);
        }

        String consignorname = entity.getConsignorname();
        if (consignorname != null) {
            stmt.bindString(10, consignorname);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(11, id);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(12, sex);
        }

        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(13, nation);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(14, birthday);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(15, address);
        }

        String authority = entity.getAuthority();
        if (authority != null) {
            stmt.bindString(16, authority);
        }

        String timelimit = entity.getTimelimit();
        if (timelimit != null) {
            stmt.bindString(17, timelimit);
        }

        String imUserName = entity.getImUserName();
        if (imUserName != null) {
            // The IM user name and password are bound at 18 and 19, the last two parameters of the
            // statement.
            stmt.bindString(18, imUserName);
        }

        String imUserPassword = entity.getImUserPassword();
        if (imUserPassword != null) {
            stmt.bindString(19, imUserPassword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // This form only wraps the platform statement and shares all the bindings above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it sits at offset. The offset is
        // non-zero when these columns follow another entity's columns in a joined query.
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Text columns check isNull so that a NULL column always becomes null. The key and state
        // are read directly, since their columns are NOT NULL.
        UserInfoBean entity = new UserInfoBean( //
            cursor.getLong(offset + 0), // idcardseqno
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // useraccount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // faceurl
            cursor.getInt(offset + 4), // state
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageurl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // idcardfronturl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // idcardbackurl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // consignorname
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sex
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nation
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // birthday
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // address
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // authority
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // timelimit
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // imUserName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // imUserPassword
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor form.
        // Every field is overwritten, and a column that is now NULL sets its field to null.
        entity.setIdcardseqno(cursor.getLong(offset + 0));
        entity.setUseraccount((cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)));
        entity.setPassword((cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)));
        entity.setFaceurl((cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)));
        entity.setState(cursor.getInt(offset + 4));
        entity.setNickname((cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)));
        entity.setImageurl((cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)));
        entity.setIdcardfronturl((cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)));
        entity.setIdcardbackurl((cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8)));
        entity.setConsignorname((cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)));
        entity.setId((cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)));
        entity.setSex((cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11)));
        entity.setNation((cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12)));
        entity.setBirthday((cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13)));
        entity.setAddress((cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14)));
        entity.setAuthority((cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15)));
        entity.setTimelimit((cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16)));
        entity.setImUserName((cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17)));
        entity.setImUserPassword((cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18)));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // Because the key is always bound, rowId is the idcardseqno that was inserted. An entity
        // with 42 gets row 42, and 42 is set back on it.
        entity.setIdcardseqno(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfoBean entity) {
        // A null entity gives a null key rather than an exception. Otherwise the primitive key is
        // boxed, so 0 comes back as 0, not null.
        if(entity != null) {
            return entity.getIdcardseqno();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        // Throws for every entity, whatever its key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() write a changed entity back to its row by key.
        return true;
    }

}
