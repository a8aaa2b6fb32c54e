package storage

/** The SDK's local key-value storage, as a repository holds it. */
interface Storage
