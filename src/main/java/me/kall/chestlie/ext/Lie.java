/*
 * Attaches a chest position, packed as a long, to an object such as a thrown ender pearl.
 */
package me.kall.chestlie.ext;

public interface Lie {

    long lie$getChest();

    void lie$setChest(long chest);
}
