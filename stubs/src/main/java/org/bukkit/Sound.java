// Stand-in for Bukkit's Sound: the ones config.yml names.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_PLING, BLOCK_NOTE_BLOCK_BASS
}
