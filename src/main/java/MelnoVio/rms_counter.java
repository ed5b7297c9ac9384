package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one string per name, each in a record store of that name.
 */
public class rms_counter {

	/**
	 * Returns the stored string, or "" when nothing is stored.
	 */
	static String Get(String name) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			try {
				if (store.getNumRecords() == 0)
					return "";
				return new String(store.getRecord(1));
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception e) {
			System.out.println("Exception in reading " + name);
			return "";
		}
	}

	static void Set(String name, String value) {
		byte[] data = value.getBytes();
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			try {
				if (store.getNumRecords() == 0)
					store.addRecord(data, 0, data.length);
				else
					store.setRecord(1, data, 0, data.length);
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception e) {
			System.out.println("Exception in storing " + name);
		}
	}
}
