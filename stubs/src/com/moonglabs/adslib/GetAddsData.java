/*
 * Stand-in for the ad SDK, which no registry serves. No ad network is reachable here, so it
 * answers from this machine: the PNG file named by the system property adslib.image, with the
 * URL in adslib.url, or an error when there is none.
 */
package src.com.moonglabs.adslib;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public class GetAddsData {
	AddsResponce responce;

	public GetAddsData(AddsResponce responce) {
		this.responce = responce;
	}

	/**
	 * Asks for an ad; the answer comes on the calling thread, before this returns.
	 */
	public void requestAdd() {
		String file = System.getProperty("adslib.image");
		Image image = null;
		if (file != null) {
			try {
				InputStream in = new FileInputStream(file);
				try {
					image = Image.createImage(in);
				} finally {
					in.close();
				}
			} catch (Exception e) {
				// an unreadable file is no ad
			}
		}
		if (image == null) {
			// 1: no ad could be had
			responce.adsReceivedError(1);
			return;
		}
		Vector ad = new Vector();
		ad.addElement(image);
		ad.addElement(System.getProperty("adslib.url"));
		responce.adsReceived(ad);
	}
}
