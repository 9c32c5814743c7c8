// Stand-in for the open-source licences screen of Google's play-services-oss-licenses (no registry here serves it):
// lists the libraries the app is built with and their licence names, one "name<TAB>licence" line each of the app's
// raw resource oss_licenses (no licence texts).
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import androidx.appcompat.app.AppCompatActivity;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OssLicensesMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Map<String, String>> rows = new ArrayList<>();
        int id = getResources().getIdentifier("oss_licenses", "raw", getPackageName());
        try (BufferedReader in = new BufferedReader(new InputStreamReader(getResources().openRawResource(id), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] parts = line.split("\t", 2);
                if (parts.length < 2) continue;
                Map<String, String> row = new HashMap<>();
                row.put("name", parts[0]);
                row.put("licence", parts[1]);
                rows.add(row);
            }
        } catch (IOException e) {
            throw new IllegalStateException("oss_licenses unreadable", e);
        }
        ListView list = new ListView(this);
        list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[] {"name", "licence"}, new int[] {android.R.id.text1, android.R.id.text2}));
        setContentView(list);
    }
}
