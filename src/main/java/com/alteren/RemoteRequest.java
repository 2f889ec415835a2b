package com.alteren;

/**
 * The request that a RemoteCallHandler checks, describes and runs (Play services' internal API
 * manager call); it declares no members.
 */
public interface RemoteRequest {
}
