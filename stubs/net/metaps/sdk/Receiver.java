/*
 * Stand-in for the Metaps SDK's reward callback.
 */
package net.metaps.sdk;

public interface Receiver {
	boolean retrieve(int currencyAmount, Offer offer);

	boolean finalizeOnError(Offer offer);
}
