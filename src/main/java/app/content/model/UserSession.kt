package app.content.model

class UserSession
