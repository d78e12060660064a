package app.login

class LoginManager
