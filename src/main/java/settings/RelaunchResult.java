/*
 * Immutable value of four flags, with field-by-field equality, a hash consistent with it and a
 * readable toString; the no-argument constructor sets all four to false.
 */
package settings;

public final class RelaunchResult {

	public final boolean premiumOfferingShown;
	public final boolean interstitialAdShown;
	public final boolean rateUiShown;
	public final boolean isFirstAppStart;

	public RelaunchResult(boolean premiumOfferingShown,
						  boolean interstitialAdShown,
						  boolean rateUiShown,
						  boolean isFirstAppStart) {
		super();

		this.premiumOfferingShown = premiumOfferingShown;
		this.interstitialAdShown = interstitialAdShown;
		this.rateUiShown = rateUiShown;
		this.isFirstAppStart = isFirstAppStart;
	}

	public RelaunchResult() {
		this(false, false, false, false);
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof RelaunchResult))
			return false;
		final RelaunchResult other = (RelaunchResult) obj;
		// Equal only when all four flags match.
		return premiumOfferingShown == other.premiumOfferingShown && interstitialAdShown == other.interstitialAdShown && rateUiShown == other.rateUiShown
				&& isFirstAppStart == other.isFirstAppStart;
	}
	@Override
	public final int hashCode() {
		// 1231 and 1237 are what Boolean.hashCode returns for true and false, folded with 31 per
		// field; all false gives ((1237*31+1237)*31+1237)*31+1237 = 38079808.
		int result = (premiumOfferingShown ? 1231 : 1237);
		result = 31 * result + (interstitialAdShown ? 1231 : 1237);
		result = 31 * result + (rateUiShown ? 1231 : 1237);
		result = 31 * result + (isFirstAppStart ? 1231 : 1237);
		return result;
	}
	@Override
	public final String toString() {
		return "RelaunchResult(premiumOfferingShown=" + premiumOfferingShown + ", interstitialAdShown=" + interstitialAdShown + ", rateUiShown=" + rateUiShown
				+ ", isFirstAppStart=" + isFirstAppStart + ")";
	}
}
