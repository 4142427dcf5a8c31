package name.modid.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CompletableFuture;

import name.modid.CobblemonBattleInfoClient;
import name.modid.platform.Services;

import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_310;
import net.minecraft.class_5250;

/**
 * Checks Modrinth for mod updates in the background.
 * If a new version is available, sends a clickable chat message linking to the download page once the player joins a world.
 */
public class UpdateChecker {
    private static final String MOD_ID = "cobblemon-battle-extras";
    private static final String MODRINTH_PROJECT_ID = "cobblemon-battle-extras";
    private static final String MODRINTH_API_URL = System.getProperty("modrinth.api.url", "https://api.modrinth.com") + "/v2/project/" + MODRINTH_PROJECT_ID + "/version";
    private static final String MODRINTH_PAGE_URL = "https://modrinth.com/mod/" + MODRINTH_PROJECT_ID;
    
    private static String currentVersion = null;  // Fetched from platform services
    private static final String MINECRAFT_VERSION = "1.21.1";
    
    private static boolean hasChecked = false;
    private static boolean updateAvailable = false;
    private static String latestVersion = null;
    private static boolean notificationShown = false;
    private static boolean pendingJoinNotification = false;  // True if player joined before notification was scheduled
    
    /**
     * Initialize and start checking for updates in the background
     */
    public static void init() {
        checkForUpdatesAsync();
    }
    
    /**
     * Check for updates asynchronously (don't block the main thread)
     */
    private static void checkForUpdatesAsync() {
        CompletableFuture.runAsync(() -> {
            try {
                String latest = fetchLatestVersion();
                String resolvedVersion = getCurrentVersion();
                if (latest != null && isNewerVersion(latest, resolvedVersion)) {
                    updateAvailable = true;
                    latestVersion = latest;
                    CobblemonBattleInfoClient.LOGGER.info("[Battle Extras] Update available! Current: {}, Latest: {}", 
                        resolvedVersion, latest);
                } else {
                    CobblemonBattleInfoClient.debug("[UpdateChecker] No update available. Current: {}, Latest: {}", 
                        resolvedVersion, latest);
                }
                hasChecked = true;
                
                // If player joined before we finished checking, show notification now
                tryScheduleNotification();
            } catch (Exception e) {
                CobblemonBattleInfoClient.debug("[UpdateChecker] Failed to check for updates: {}", e.getMessage());
                hasChecked = true;
            }
        });
    }
    
    /**
     * Called when the player joins a world
     */
    public static void onPlayerJoin() {
        if (notificationShown) {
            return;
        }
        
        // Mark that player joined - notification will be shown when check completes
        pendingJoinNotification = true;
        
        // Try to schedule notification (in case check already completed)
        tryScheduleNotification();
    }
    
    /**
     * Try to schedule the notification if conditions are met
     */
    private static void tryScheduleNotification() {
        if (notificationShown || !pendingJoinNotification || !hasChecked || !updateAvailable) {
            return;
        }
        
        pendingJoinNotification = false;  // Consumed
        
        CompletableFuture.runAsync(() -> {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // Ignore
            }
            
            class_310 mc = class_310.method_1551();
            if (mc.field_1724 != null && updateAvailable && !notificationShown) {
                showUpdateNotification(mc);
                notificationShown = true;
            }
        });
    }
    
    /**
     * Send the update notification to the player
     */
    private static void showUpdateNotification(class_310 mc) {
        mc.execute(() -> {
            if (mc.field_1724 == null) return;
            
            // Build the clickable message
            class_5250 prefix = class_2561.method_43470("[Battle Extras] ")
                .method_27695(class_124.field_1065, class_124.field_1067);
            
            class_5250 message = class_2561.method_43470("Update available! ")
                .method_27692(class_124.field_1054);
            
            class_5250 versionInfo = class_2561.method_43470("v" + getCurrentVersion() + " \u2192 v" + latestVersion)
                .method_27692(class_124.field_1068);
            
            class_5250 clickHere = class_2561.method_43470(" [Click to download]")
                .method_27694(style -> style
                    .method_10977(class_124.field_1075)
                    .method_30938(true)
                    .method_10958(new class_2558(class_2558.class_2559.field_11749, MODRINTH_PAGE_URL))
                    .method_10949(new class_2568(class_2568.class_5247.field_24342, 
                        class_2561.method_43470("Open Modrinth page"))));
            
            mc.field_1724.method_43496(
                prefix.method_10852(message).method_10852(versionInfo).method_10852(clickHere)
            );
        });
    }
    
    /**
     * Fetch the latest version from Modrinth API
     */
    private static String fetchLatestVersion() {
        try {
            // Build URL with game version filter
            String urlString = MODRINTH_API_URL + "?game_versions=[\"" + MINECRAFT_VERSION + "\"]";
            URL url = new URL(urlString);
            
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("User-Agent", "CobblemonBattleExtras/" + getCurrentVersion());
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            
            int responseCode = conn.getResponseCode();
            if (responseCode != 200) {
                CobblemonBattleInfoClient.debug("[UpdateChecker] Modrinth API returned code: {}", responseCode);
                return null;
            }
            
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();
            
            JsonArray versions = JsonParser.parseString(response.toString()).getAsJsonArray();
            if (versions.size() == 0) {
                return null;
            }
            
            // Find the first release version (prefer release over beta/alpha)
            for (JsonElement element : versions) {
                JsonObject version = element.getAsJsonObject();
                String versionType = version.get("version_type").getAsString();
                if ("release".equals(versionType)) {
                    return version.get("version_number").getAsString();
                }
            }
            
            // If no release, return first version
            return versions.get(0).getAsJsonObject().get("version_number").getAsString();
            
        } catch (Exception e) {
            CobblemonBattleInfoClient.debug("[UpdateChecker] Error fetching version: {}", e.getMessage());
            return null;
        }
    }
    
    /**
     * Compare two semantic version strings
     * @return true if latest is newer than current
     */
    private static boolean isNewerVersion(String latest, String current) {
        try {
            // Clean versions (remove v prefix and any suffix like -beta)
            latest = cleanVersion(latest);
            current = cleanVersion(current);
            
            String[] latestParts = latest.split("\\.");
            String[] currentParts = current.split("\\.");
            
            int maxLength = Math.max(latestParts.length, currentParts.length);
            
            for (int i = 0; i < maxLength; i++) {
                int latestNum = i < latestParts.length ? parseVersionPart(latestParts[i]) : 0;
                int currentNum = i < currentParts.length ? parseVersionPart(currentParts[i]) : 0;
                
                if (latestNum > currentNum) {
                    return true;
                } else if (latestNum < currentNum) {
                    return false;
                }
            }
            
            return false;  // Versions are equal
        } catch (Exception e) {
            CobblemonBattleInfoClient.debug("[UpdateChecker] Error comparing versions: {}", e.getMessage());
            return false;
        }
    }
    
    /**
     * Clean version string for comparison
     */
    private static String cleanVersion(String version) {
        // Remove leading 'v' or 'V'
        if (version.startsWith("v") || version.startsWith("V")) {
            version = version.substring(1);
        }
        
        // Remove suffix after '-' (e.g., "-beta", "-alpha.1")
        int dashIndex = version.indexOf('-');
        if (dashIndex > 0) {
            version = version.substring(0, dashIndex);
        }
        
        return version;
    }
    
    /**
     * Parse version part to integer (handles non-numeric suffixes)
     */
    private static int parseVersionPart(String part) {
        // Extract leading numbers
        StringBuilder numStr = new StringBuilder();
        for (char c : part.toCharArray()) {
            if (Character.isDigit(c)) {
                numStr.append(c);
            } else {
                break;
            }
        }
        
        if (numStr.length() == 0) {
            return 0;
        }
        
        return Integer.parseInt(numStr.toString());
    }

    /**
     * Check if update is available (for other components to query)
     */
    public static boolean isUpdateAvailable() {
        return updateAvailable;
    }

    /**
     * Get the latest version string if an update is available
     */
    public static String getLatestVersion() {
        return latestVersion;
    }

    /**
     * Get the current mod version (fetched from platform services)
     */
    public static String getCurrentVersion() {
        if (currentVersion == null) {
            currentVersion = Services.PLATFORM.getModVersion(MOD_ID);
        }
        return currentVersion;
    }
}
