// Stand-in for Fabric Loader's ClientModInitializer.
package net.fabricmc.api;

/** A mod's client entrypoint. */
public interface ClientModInitializer {

    /** Called once when the client starts. */
    void onInitializeClient();
}
