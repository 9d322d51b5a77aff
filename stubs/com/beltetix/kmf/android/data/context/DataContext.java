// Stand-in for the kmf data client and the server behind it, which can't be had: answers each query
// from the file <id>.json, {"flag": 1, "items": [{...}]}, in the folder named by the system property
// kmf.data (default stubs/data). A missing or unreadable file answers flag 0 and no items.
package com.beltetix.kmf.android.data.context;

import com.beltetix.kmf.android.data.bean.DaoResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataContext {
    private static final DataContext CONTEXT = new DataContext();

    public static DataContext getContext() {
        return CONTEXT;
    }

    public DaoResult doBexById(String id, Map params) {
        List<Map<String, Object>> items = new ArrayList<>();
        try {
            JSONObject answer = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("kmf.data", "stubs/data"), id + ".json")), StandardCharsets.UTF_8));
            JSONArray array = answer.getJSONArray("items");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Map<String, Object> map = new HashMap<>();
                item.keys().forEachRemaining(key -> map.put(key, item.opt(key)));
                items.add(map);
            }
            return new DaoResult(answer.getInt("flag"), items);
        } catch (IOException | JSONException e) {
            return new DaoResult(0, new ArrayList<>());
        }
    }
}
