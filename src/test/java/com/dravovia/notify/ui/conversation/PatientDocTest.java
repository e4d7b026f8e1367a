/*
 * Opens the patient document detail fragment twice over one dashboard, each time with a file model
 * built from JSON. An "Image" type shows the image layout and hides the PDF view. A "pdf" type
 * hides the image layout, fetches /image/<file_id> from the fake server, and sets the title to the
 * file's name. The PDF reply is registered before that page opens, so its first request finds a
 * reply.
 */
package com.dravovia.notify.ui.conversation;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravovia.notify.Await;
import com.dravovia.notify.R;
import com.dravovia.notify.model.EhrFileModel;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.dashboard.patient.PatientDocDetailFragment;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** A document a chat message links to, opened over the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class PatientDocTest {
    @Rule
    public final NotifyServer server = new NotifyServer();

    private static View open(HomeActivity home, String type, String fileId) {
        Bundle args = new Bundle();
        args.putSerializable("file", new Gson().fromJson(
                "{\"type\":\"" + type + "\",\"file_id\":\"" + fileId + "\",\"name\":\"Scan\"}", EhrFileModel.class));
        // Returns the view directly, because Home.open has already waited for it to exist.
        return Home.open(home, new PatientDocDetailFragment(), args).getView();
    }

    @Test
    public void anImageIsShownAndAPdfIsFetchedFromTheServer() {
        HomeActivity home = Home.start();
        View image = open(home, "Image", "p-1");
        assertEquals(View.VISIBLE, image.findViewById(R.id.img_layout).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.pdf).getVisibility());

        server.file("GET /image/f-9", "%PDF-1.4\n%%EOF".getBytes(StandardCharsets.US_ASCII));
        View pdf = open(home, "pdf", "f-9");
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.pdf).getVisibility());
        assertEquals(View.GONE, pdf.findViewById(R.id.img_layout).getVisibility());
        // The visibilities are already set when the view is built, so they are checked before the
        // download request is awaited.
        server.await("GET /image/f-9");
        TextView title = pdf.findViewById(R.id.nav_title);
        // The title may be set only after the download is handled, so it is polled rather than
        // read once.
        Await.until(() -> "Scan".contentEquals(title.getText()));
    }
}
