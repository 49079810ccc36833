package calralia;

import java.rmi.dgc.VMID;

/**
 * A factory to create IData's identifier.
 * By default, the identifier is a random String created by VMID.
 */
public class IdentifierFactory {

	/**
	 * One shared instance serves all callers.
	 */
	private static IdentifierFactory instance = new IdentifierFactory();

	/**
	 * Returns the default instance.
	 * @return the default instance
	 */
	public static IdentifierFactory getInstance() {
		return instance;
	}


	/**
	 * Returns a random unique identifier.
	 * @param object can be null, not used.
	 * @return a random unique identifier.
	 */
	public Object getIdentifier(Object object) {
		// A new VMID each call, so the argument never affects the result.
		return new VMID().toString();
	}
}
