/*
 * Stand-in for Amazon's In-App Purchasing SDK (see README): the answer to a user id request.
 */
package com.amazon.inapp.purchasing;

public class GetUserIdResponse {
	public enum GetUserIdRequestStatus {
		SUCCESSFUL, FAILED
	}

	private final String mRequestId;
	private final GetUserIdRequestStatus mStatus;
	private final String mUserId;

	GetUserIdResponse(String requestId, GetUserIdRequestStatus status, String userId) {
		mRequestId = requestId;
		mStatus = status;
		mUserId = userId;
	}

	public String getRequestId() {
		return mRequestId;
	}

	public GetUserIdRequestStatus getUserIdRequestStatus() {
		return mStatus;
	}

	public String getUserId() {
		return mUserId;
	}

	public String toString() {
		return "GetUserIdResponse(requestId: " + mRequestId + ", status: " + mStatus + ", userId: " + mUserId + ")";
	}
}
