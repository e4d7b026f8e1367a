/*
 * Declares the Room data-access contract for the `users` table: insert, varargs delete and update,
 * clearing every row, substring search on username and lookup by numeric id, with behaviour taken
 * from each annotation's SQL.
 */
package com.dravovia.notify.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dravovia.notify.model.UsersModel;

import java.util.List;

@Dao
public interface UserDao {

    @Insert
    public void insert(UsersModel event);

    @Delete
    public void delet(UsersModel... model);

    @Update
    public void update(UsersModel... model);

    @Query("DELETE FROM  users")
    public void deleteAll();


    @Query("select C.* from users C where C.username  LIKE '%' || :id  || '%'")
    public List<UsersModel> getUser(String id);

    @Query("select C.* from users C where C.id = :id")
    public UsersModel getById(int id);

}
