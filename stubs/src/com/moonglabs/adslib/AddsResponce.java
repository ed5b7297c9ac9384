/*
 * Stand-in for the ad SDK, which no registry serves: only what GameCanvas uses.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

/**
 * Called back with an ad: element 0 is its Image, element 1 its URL String.
 */
public interface AddsResponce {
	void adsReceived(Vector ad);

	void adsReceivedError(int error);
}
