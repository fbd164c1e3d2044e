/*
 * Part of the server stand-in (see StubServer): the state it keeps in memory, seeded from
 * stubs/server/data.json, and the users, tokens, SMS codes and uploaded files every area shares.
 * The seed users' document pictures (stubs/server/files, beside the seed) are stored from the start.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {

    private static Store instance;

    /** The seed data: goods, shippers, banners, bank types, point rules, texts, the app version. */
    public final JsonObject seed;
    /** Users by phone; each is a JSON object in the shape the app's person beans parse. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    private Store(JsonObject seed) {
        this.seed = seed;
        JsonArray seededUsers = seed.has("users") ? seed.getAsJsonArray("users") : new JsonArray();
        for (JsonElement e : seededUsers) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(u.get("useraccount").getAsString(), u);
        }
        try (DirectoryStream<Path> seeded = Files.newDirectoryStream(seedPath().resolveSibling("files"))) {
            for (Path f : seeded) {
                files.put(f.getFileName().toString(), Files.readAllBytes(f));
            }
        } catch (IOException e) {
            throw new IllegalStateException("can't read the seed files", e);
        }
    }

    public static synchronized Store get() {
        if (instance == null) {
            instance = new Store(load());
        }
        return instance;
    }

    /** Starts over from the seed data. */
    public static synchronized void reset() {
        instance = null;
    }

    private static Path seedPath() {
        return Paths.get(System.getProperty("tianheng.server.data", "stubs/server/data.json"));
    }

    private static JsonObject load() {
        Path p = seedPath();
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("can't read the seed data " + p.toAbsolutePath(), e);
        }
    }

    public int nextId() {
        return nextId++;
    }

    public JsonObject user(String phone) {
        return phone == null ? null : users.get(phone);
    }

    public JsonObject userByToken(String token) {
        String phone = tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    /** Signs the user in: a new token for that phone. */
    public String newToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    /** Points a token already handed out at another phone (a bound or changed number). */
    public void retoken(String token, String phone) {
        tokens.put(token, phone);
    }

    /** Makes a six-digit code for the phone and prints it, as the SMS gateway would send it. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[sms] code for " + phone + ": " + code);
        return code;
    }

    /** True once, when the code is the one last sent to the phone. */
    public boolean checkSms(String phone, String code) {
        if (code != null && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    /** Stores an uploaded file; answers its path under /files/. */
    public String saveFile(String fileName, byte[] bytes) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String name = "upload" + nextId() + ext;
        files.put(name, bytes);
        return name;
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    public int fileCount() {
        return files.size();
    }
}
