/*
 * Opens a fresh in-memory Room database before each test and closes it after, so rows never carry
 * from one test to the next. The message helper builds a text message with a fixed creation time,
 * which lets a read-back date be compared with equals. One test checks that inserts can be read
 * back by channel and by channel plus id; the other checks the file path update and deleteAll.
 */
package com.dravovia.notify.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.dravovia.notify.model.MessageModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

/** The local message cache the chat screens read: Room opens it through AppDatabase_Impl. */
@RunWith(RobolectricTestRunner.class)
public class MessageDaoTest {
    private AppDatabase db;
    private MessageDao dao;

    @Before
    public void open() {
        // Main-thread queries are allowed because the DAO is called directly on the test thread,
        // which Room otherwise refuses.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        dao = db.messageDao();
    }

    @After
    public void close() {
        db.close();
    }

    private static MessageModel message(String channelId, String id, String text) {
        MessageModel m = new MessageModel();
        m.channelId = channelId;
        m.id = id;
        m.text = text;
        m.type = "text";
        m.createdAt = new Date(1_700_000_000_000L);
        return m;
    }

    @Test
    public void storesAndReadsBackTheMessagesOfAChannel() {
        dao.insert(message("c1", "m1", "hello"));
        dao.insert(message("c1", "m2", "again"));
        dao.insert(message("c2", "m3", "elsewhere"));

        // A limit of 10 is above the row count, so both c1 rows come back and the c2 row is left
        // out.
        List<MessageModel> c1 = dao.getMessages("c1", 10);
        assertEquals(2, c1.size());
        MessageModel read = dao.getMessage("c1", "m1");
        assertEquals("hello", read.getText());
        assertEquals(new Date(1_700_000_000_000L), read.createdAt);
        // Lookup needs both channel and id: m1 exists only in c1, so asking for it under c2 gives
        // null.
        assertNull(dao.getMessage("c2", "m1"));
    }

    @Test
    public void keepsTheDownloadedFileOfAMessageAndClearsOnLogout() {
        // A message with null text can still be stored, as for a file-only message.
        dao.insert(message("c1", "m1", null));
        dao.updateMessageFilepath("m1", "/data/voice.amr");
        assertEquals("/data/voice.amr", dao.getMessage("c1", "m1").filepath);

        dao.deleteAll();
        // After deleteAll, a channel that had rows reads back empty.
        assertEquals(0, dao.getAllMessageWithChannelId("c1").size());
    }
}
