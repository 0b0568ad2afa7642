package com.aldania.client.connection.responseModels

/** The properties object of a Feature; nothing reads its members. */
class Properties
