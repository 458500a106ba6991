// Stands in for Play Billing's consume timeout (inlined under store.*); nobody waits on its answer.
package store;

public final class ConsumeTimeout implements Runnable {
    public ConsumeTimeout(ConsumeRequest request) {
    }

    @Override
    public void run() {
    }
}
