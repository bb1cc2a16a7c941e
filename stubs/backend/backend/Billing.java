// Stand-in for the payment side of the app's backend, written for this project: every charge goes through this hook.
package backend;

/**
 * Charges made by the stand-in backend. {@link Backend#billing} holds the one in use; its default,
 * {@link #REFUSE_ALL}, refuses every charge, so no paid subscription is ever recorded. Only test
 * code installs one that pays, and {@link Backend#stop()} puts the refusing one back.
 */
public interface Billing {

    /** Charges the card behind a Stripe token for subscription type 2, 3 or 4; true when paid. */
    boolean charge(String tokenId, int subscriptionType, String email);

    /** Confirms a one-off payment the app made itself (api/add_payment); true when paid. */
    default boolean confirmPayment(String paymentId) {
        return false;
    }

    /** Refuses everything. */
    Billing REFUSE_ALL = (tokenId, subscriptionType, email) -> false;
}
