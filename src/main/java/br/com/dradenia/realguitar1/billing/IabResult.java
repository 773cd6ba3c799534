/*
 * Immutable pair of a billing response code and a message; isSuccess and isFailure look only at
 * the code.
 */
package br.com.dradenia.realguitar1.billing;

/**
 * Outcome of a billing operation: a response code (0 is success; the codes are listed in
 * IabHelper.getResponseDesc) and a message.
 */
public final class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        // Only 0 counts; the negative local codes and the service's positive codes are all
        // failures.
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
